/*
 * Gives each drawable resource a public static final int key starting with 0x7f08, to be passed to
 * calls such as ImageView.setImageResource, View.setBackgroundResource or
 * ContextCompat.getDrawable, which load the image or shape it names. Short names like b_c_c and
 * descriptive ones like bg_pay_product_item sit side by side and work the same way. Values rise
 * strictly from the first field to the last, so no two drawable fields share a key.
 */
package com.common.pay;

public final class R$drawable {

    /**
     * a_i_l holds 0x7f080028, the lowest key here; a short name is matched only by its exact
     * spelling, so usages are found by searching for the full field name.
     */
    public static final int a_i_l = 0x7f080028;
    public static final int b_c_c = 0x7f08008f;
    public static final int b_c_o = 0x7f080090;
    public static final int b_c_s = 0x7f080091;
    public static final int b_h = 0x7f080093;
    public static final int b_l_b = 0x7f080094;
    public static final int b_p_b = 0x7f080095;
    public static final int b_p_p_c = 0x7f080096;
    public static final int b_p_p_n = 0x7f080097;
    public static final int b_p_p_s = 0x7f080098;
    public static final int b_t_f = 0x7f08009a;
    public static final int bg_pay_dialog_renewal = 0x7f08010a;
    public static final int bg_pay_product_item = 0x7f08010b;
    /**
     * bg_pay_product_item_bottom_area_normal, _selected and _selector are three keys, 0x7f08010c
     * to 0x7f08010e; a view given one of them gets only that resource.
     */
    public static final int bg_pay_product_item_bottom_area_normal = 0x7f08010c;
    public static final int bg_pay_product_item_bottom_area_selected = 0x7f08010d;
    public static final int bg_pay_product_item_bottom_area_selector = 0x7f08010e;
    public static final int bg_pay_product_item_normal = 0x7f08010f;
    public static final int bg_pay_product_item_selected = 0x7f080110;
    public static final int bg_pay_theme_10 = 0x7f080111;
    public static final int bg_pay_theme_14 = 0x7f080112;
    public static final int bg_pay_white_10 = 0x7f080113;
    public static final int bg_sub_bt_script = 0x7f08011e;
    public static final int bg_sub_count_down = 0x7f08011f;
    public static final int bg_sub_page_content = 0x7f080121;
    public static final int bg_sub_prodcut_top_script = 0x7f080122;
    public static final int bg_tag_left_blue = 0x7f080124;
    public static final int bg_top_radius_white_20 = 0x7f080126;
    public static final int bg_vip_info_content = 0x7f08012d;
    public static final int c = 0x7f080142;
    public static final int g_c_b_b = 0x7f080154;
    public static final int i_a_r_c = 0x7f08015d;
    public static final int i_b_b = 0x7f08015e;
    public static final int i_b_c = 0x7f08015f;
    public static final int i_b_k = 0x7f080160;
    public static final int i_c = 0x7f080161;
    public static final int i_c_c = 0x7f080162;
    public static final int i_c_d = 0x7f080163;
    public static final int i_c_h = 0x7f080164;
    public static final int i_c_i = 0x7f080165;
    public static final int i_c_u = 0x7f080166;
    public static final int i_d_c = 0x7f080167;
    public static final int i_l_b = 0x7f080168;
    public static final int i_n = 0x7f080169;
    public static final int i_p = 0x7f08016a;
    public static final int i_p_l = 0x7f08016b;
    public static final int i_p_m = 0x7f08016c;
    public static final int i_p_s_c = 0x7f08016d;
    public static final int i_s = 0x7f08016e;
    public static final int i_u_h_i = 0x7f08016f;
    /**
     * The banner fields are in name order, four, one, three, two, so their values do not follow
     * banner order: ic_banner_one is 0x7f080176 and ic_banner_two 0x7f080178; a banner list must
     * name each field in the order it wants.
     */
    public static final int ic_banner_four = 0x7f080175;
    public static final int ic_banner_one = 0x7f080176;
    public static final int ic_banner_three = 0x7f080177;
    public static final int ic_banner_two = 0x7f080178;
    public static final int ic_bottom_protocol_normal = 0x7f08017a;
    public static final int ic_bottom_protocol_selected = 0x7f08017b;
    public static final int ic_home_mode_indicator = 0x7f080195;
    public static final int ic_pay_arrow_right = 0x7f0801a4;
    public static final int ic_pay_back_black = 0x7f0801a5;
    public static final int ic_pay_close = 0x7f0801a6;
    public static final int ic_pay_help = 0x7f0801a7;
    public static final int ic_pay_img_top_bg = 0x7f0801a8;
    public static final int ic_pay_msg_empty = 0x7f0801a9;
    public static final int ic_pay_msg_next_grey = 0x7f0801aa;
    public static final int ic_pay_msg_ring = 0x7f0801ab;
    public static final int ic_pay_no_network = 0x7f0801ac;
    public static final int ic_pay_user_head_img = 0x7f0801ad;
    /**
     * The six feature icons take consecutive keys 0x7f0801ae to 0x7f0801b3; stepping through them
     * by adding to ic_pay_vip_feature_1 ties code to this numbering, whereas listing the fields
     * keeps working if keys move.
     */
    public static final int ic_pay_vip_feature_1 = 0x7f0801ae;
    public static final int ic_pay_vip_feature_2 = 0x7f0801af;
    public static final int ic_pay_vip_feature_3 = 0x7f0801b0;
    public static final int ic_pay_vip_feature_4 = 0x7f0801b1;
    public static final int ic_pay_vip_feature_5 = 0x7f0801b2;
    public static final int ic_pay_vip_feature_6 = 0x7f0801b3;
    public static final int ic_sub_page_close = 0x7f0801ca;
    public static final int ic_sub_page_star = 0x7f0801cb;
    public static final int ic_sub_user_good_1 = 0x7f0801cc;
    public static final int ic_sub_user_good_2 = 0x7f0801cd;
    public static final int ic_sub_user_good_3 = 0x7f0801ce;
    public static final int ic_sub_user_good_4 = 0x7f0801cf;
    public static final int ic_vip_info_right_arrow = 0x7f0801d5;
    public static final int icon_pay_dialog_bg_10 = 0x7f0801f0;
    public static final int icon_pay_vip_flag = 0x7f0801f1;
    public static final int img_pay_success = 0x7f080211;
    public static final int img_sub_page_top_bg = 0x7f08021d;
    public static final int img_sub_vip_compare = 0x7f08021e;
    public static final int p_c_b_b = 0x7f08035e;
    public static final int p_d_a_r_b = 0x7f08035f;
    public static final int p_i_b_b = 0x7f080360;
    public static final int p_i_n_e = 0x7f080361;
    public static final int shape_bg_msg_item = 0x7f08037a;
    public static final int sub_bottom_protocol_selector = 0x7f08038d;
    /**
     * v_u_d closes the table at 0x7f0803c5; since Java inlines these constant values into the
     * classes that read them, a changed key reaches those classes only when they are recompiled.
     */
    public static final int v_u_d = 0x7f0803c5;
}
