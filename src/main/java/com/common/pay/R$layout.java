/*
 * Gives each layout resource a public static final int key starting with 0x7f0d, passed to
 * Activity.setContentView or LayoutInflater.inflate to build a view tree, after which its views
 * are reached through the R$id keys.
 */
package com.common.pay;

public final class R$layout {

    public static final int activity_noti_permission = 0x7f0d002c;
    public static final int activity_pay_vip_user_info = 0x7f0d002d;
    public static final int activity_sub_manager = 0x7f0d0033;
    /**
     * The name is spelled activity_sub_multi_productes_layout and must be used as written;
     * fragment_sub_multi_products_layout, at 0x7f0d007c, is a separate layout.
     */
    public static final int activity_sub_multi_productes_layout = 0x7f0d0034;
    public static final int activity_sub_renewal_manager = 0x7f0d0035;
    public static final int ai_dialog = 0x7f0d003e;
    public static final int dialog_feedback = 0x7f0d0059;
    public static final int dialog_loading_progress = 0x7f0d005c;
    public static final int dialog_logout_layout = 0x7f0d005f;
    public static final int dialog_pay_auto_renewal_notice = 0x7f0d0063;
    public static final int dialog_pay_success = 0x7f0d0064;
    public static final int dialog_privacy_confirm = 0x7f0d0066;
    public static final int dialog_renewal_protocol = 0x7f0d0068;
    public static final int fragment_msg_detail = 0x7f0d0074;
    public static final int fragment_msg_list = 0x7f0d0075;
    public static final int fragment_sub_multi_products_layout = 0x7f0d007c;
    public static final int item_message_top = 0x7f0d00a9;
    public static final int item_message_tx = 0x7f0d00aa;
    public static final int item_sub_page_good_layout = 0x7f0d00b2;
    public static final int item_sub_page_vip_feature_layout = 0x7f0d00b3;
    public static final int layout_banner_view = 0x7f0d016a;
    public static final int layout_pay_success = 0x7f0d0179;
    public static final int layout_sub_banner_item = 0x7f0d017f;
    public static final int layout_sub_product_item = 0x7f0d0180;
    public static final int pay_dialog_sub_renewal = 0x7f0d01d4;
    public static final int pay_layout_confirm_dialog = 0x7f0d01d5;
    /**
     * pay_layout_empty (0x7f0d01d6) and pay_layout_no_sub (0x7f0d01d7) have adjacent keys but are
     * separate layouts; inflating one yields none of the other's views.
     */
    public static final int pay_layout_empty = 0x7f0d01d6;
    public static final int pay_layout_no_sub = 0x7f0d01d7;
    public static final int pay_toolbar_layout = 0x7f0d01de;
}
