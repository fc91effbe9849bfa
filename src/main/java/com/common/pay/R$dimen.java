/*
 * Gives each dimension resource a public static final int key starting with 0x7f07; the size lives
 * in the resource and is read with Resources.getDimension or getDimensionPixelSize, which convert
 * it to pixels for the current display.
 */
package com.common.pay;

public final class R$dimen {

    public static final int app_dimen_10 = 0x7f070054;
    public static final int app_dimen_11 = 0x7f070057;
    public static final int app_dimen_7 = 0x7f07008d;
    public static final int dimen_12 = 0x7f0700cf;
    public static final int dimen_8 = 0x7f0700d0;
    /**
     * The number in a name is not the size: dp_44 holds 0x7f0700d5, and only a lookup through
     * Resources yields the pixel count, which differs between screens of different density.
     */
    public static final int dp_44 = 0x7f0700d5;
    public static final int dp_48 = 0x7f0700d6;
    /**
     * pay_dimen_14 and pay_dp_14 below are different keys, 0x7f070435 and 0x7f070446, so they can
     * resolve to different sizes even though the names share a number.
     */
    public static final int pay_dimen_14 = 0x7f070435;
    public static final int pay_dimen_16 = 0x7f070436;
    public static final int pay_dimen_18 = 0x7f070437;
    public static final int pay_dimen_19 = 0x7f070438;
    public static final int pay_dimen_23 = 0x7f070439;
    public static final int pay_dimen_39 = 0x7f07043a;
    public static final int pay_dimen_4 = 0x7f07043b;
    public static final int pay_dp_1 = 0x7f07043c;
    /**
     * Fields follow the text order of their names, not numeric size: pay_dp_100 at 0x7f07043e
     * comes right after pay_dp_10 and before pay_dp_11.
     */
    public static final int pay_dp_10 = 0x7f07043d;
    public static final int pay_dp_100 = 0x7f07043e;
    public static final int pay_dp_104 = 0x7f07043f;
    public static final int pay_dp_108 = 0x7f070440;
    public static final int pay_dp_11 = 0x7f070441;
    public static final int pay_dp_118 = 0x7f070442;
    public static final int pay_dp_12 = 0x7f070443;
    public static final int pay_dp_13 = 0x7f070444;
    public static final int pay_dp_130 = 0x7f070445;
    public static final int pay_dp_14 = 0x7f070446;
    public static final int pay_dp_150 = 0x7f070447;
    public static final int pay_dp_16 = 0x7f070448;
    public static final int pay_dp_18 = 0x7f070449;
    public static final int pay_dp_1_5 = 0x7f07044a;
    public static final int pay_dp_2 = 0x7f07044b;
    public static final int pay_dp_20 = 0x7f07044c;
    public static final int pay_dp_22 = 0x7f07044d;
    public static final int pay_dp_24 = 0x7f07044e;
    public static final int pay_dp_26 = 0x7f07044f;
    public static final int pay_dp_264 = 0x7f070450;
    public static final int pay_dp_27 = 0x7f070451;
    public static final int pay_dp_270 = 0x7f070452;
    public static final int pay_dp_28 = 0x7f070453;
    public static final int pay_dp_3 = 0x7f070454;
    public static final int pay_dp_30 = 0x7f070455;
    public static final int pay_dp_31 = 0x7f070456;
    public static final int pay_dp_32 = 0x7f070457;
    public static final int pay_dp_34 = 0x7f070458;
    public static final int pay_dp_36 = 0x7f070459;
    public static final int pay_dp_4 = 0x7f07045a;
    public static final int pay_dp_40 = 0x7f07045b;
    public static final int pay_dp_46 = 0x7f07045c;
    public static final int pay_dp_48 = 0x7f07045d;
    public static final int pay_dp_5 = 0x7f07045e;
    public static final int pay_dp_51 = 0x7f07045f;
    public static final int pay_dp_56 = 0x7f070460;
    public static final int pay_dp_6 = 0x7f070461;
    public static final int pay_dp_70 = 0x7f070462;
    public static final int pay_dp_73 = 0x7f070463;
    public static final int pay_dp_8 = 0x7f070464;
    /**
     * As constant expressions these fields can serve as case labels in a switch, and Java copies
     * their values into callers at compile time, so a changed value needs those callers rebuilt.
     */
    public static final int product_item_price_margin_bottom = 0x7f0704d7;
    public static final int product_item_price_margin_top = 0x7f0704d8;
}
