/*
 * Gives each color resource of the pay module a public static final int key; the int identifies
 * the resource and is turned into an actual color through Android Resources, for example
 * ContextCompat.getColor(context, R$color.white). Every value here starts with 0x7f06, while the
 * dimension keys start with 0x7f07 and the string keys with 0x7f14, so keys from the different
 * tables here do not clash.
 */
package com.common.pay;

public final class R$color {

    public static final int black = 0x7f060022;
    public static final int colorTranslate = 0x7f060038;
    /**
     * A hex number in a name is only part of the name: color_2782FF holds the key 0x7f060044, and
     * using that int directly as a color would draw the key's own bits instead of the resolved
     * color.
     */
    public static final int color_2782FF = 0x7f060044;
    public static final int color_2E76FD = 0x7f060048;
    public static final int color_3F3F3F = 0x7f060057;
    public static final int color_4D000000 = 0x7f060059;
    public static final int color_585858 = 0x7f06005c;
    public static final int color_60_333333 = 0x7f06005f;
    public static final int color_66FE621D = 0x7f060063;
    public static final int color_E4E7EB = 0x7f060081;
    public static final int color_F4F6FA = 0x7f06008f;
    public static final int color_FF4C49 = 0x7f0600a4;
    public static final int color_FF7A00 = 0x7f0600aa;
    public static final int color_FFB3B3B3 = 0x7f0600b0;
    /**
     * color_FFD04B and color_ffd04b further down differ only in case, yet they are separate fields
     * with the keys 0x7f0600b2 and 0x7f0600db.
     */
    public static final int color_FFD04B = 0x7f0600b2;
    public static final int color_FFFE4224 = 0x7f0600c5;
    public static final int color_FFFE621D = 0x7f0600c6;
    public static final int color_desc_text = 0x7f0600d9;
    public static final int color_ffd04b = 0x7f0600db;
    public static final int color_price = 0x7f0600e7;
    public static final int color_ua = 0x7f0600ea;
    public static final int pay_auto_renewal_bg_gradient = 0x7f0603c5;
    public static final int pay_color_33FFFFFF = 0x7f0603c6;
    public static final int pay_color_464749 = 0x7f0603c7;
    public static final int pay_color_60_black = 0x7f0603c8;
    public static final int pay_color_777777 = 0x7f0603c9;
    public static final int pay_color_8A8A8A = 0x7f0603ca;
    public static final int pay_color_E4EEFF = 0x7f0603cb;
    public static final int pay_color_FE621D = 0x7f0603cc;
    public static final int pay_color_FFEEE7 = 0x7f0603cd;
    public static final int pay_color_black = 0x7f0603ce;
    public static final int pay_color_btn = 0x7f0603cf;
    public static final int pay_color_desc_text = 0x7f0603d0;
    public static final int pay_color_manage_btn_text = 0x7f0603d1;
    public static final int pay_color_manage_text = 0x7f0603d2;
    public static final int pay_color_price = 0x7f0603d3;
    public static final int pay_color_status_bar = 0x7f0603d6;
    public static final int pay_color_tool_bar = 0x7f0603d7;
    public static final int pay_color_translate = 0x7f0603d8;
    public static final int pay_color_white = 0x7f0603d9;
    public static final int product_bottom_text_color_selector = 0x7f0603e7;
    public static final int product_cycle_color_selector = 0x7f0603e8;
    public static final int product_price_color_selector = 0x7f0603e9;
    public static final int white = 0x7f06042b;
}
