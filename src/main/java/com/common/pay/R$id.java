/*
 * Gives each view id a public static final int key starting with 0x7f0a; code reaches a view with
 * findViewById(R$id.name), which returns null when the current view tree holds no view with that
 * id. Names mix snake_case and camelCase, and field order is not value order, so only the exact
 * field decides which view is found. Because the fields are constants, a click handler can switch
 * on view.getId() with them as case labels.
 */
package com.common.pay;

public final class R$id {

    public static final int agree = 0x7f0a0067;
    public static final int ai_container = 0x7f0a0069;
    public static final int ai_empty_img = 0x7f0a006a;
    public static final int ai_empty_txt = 0x7f0a006b;
    public static final int ai_msg_content = 0x7f0a006c;
    public static final int ai_msg_time = 0x7f0a006d;
    public static final int ai_msg_title = 0x7f0a006e;
    public static final int ai_rv = 0x7f0a006f;
    /**
     * back (0x7f0a00a7) and sub_back (0x7f0a06da) are separate ids; a lookup with one never
     * returns a view tagged with the other.
     */
    public static final int back = 0x7f0a00a7;
    public static final int btn_go_on = 0x7f0a00ce;
    public static final int clEmpty = 0x7f0a00fb;
    public static final int clNetError = 0x7f0a00fc;
    /**
     * confirm, confirm_cancel_btn, confirm_message and confirm_ok_btn are four separate ids
     * despite the shared prefix; confirm is 0x7f0a0112 and confirm_ok_btn is 0x7f0a0117.
     */
    public static final int confirm = 0x7f0a0112;
    public static final int confirm_cancel_btn = 0x7f0a0115;
    public static final int confirm_message = 0x7f0a0116;
    public static final int confirm_ok_btn = 0x7f0a0117;
    public static final int container = 0x7f0a011c;
    public static final int content = 0x7f0a011d;
    public static final int content_bg = 0x7f0a011f;
    public static final int crown_center = 0x7f0a0131;
    public static final int dialog_msg = 0x7f0a0150;
    public static final int dialog_open_notification = 0x7f0a0151;
    public static final int dialog_title = 0x7f0a0152;
    public static final int divider = 0x7f0a015d;
    public static final int guideline = 0x7f0a01c7;
    public static final int head_img = 0x7f0a01cb;
    public static final int hint_text = 0x7f0a01d3;
    public static final int indicator_group = 0x7f0a01f9;
    /**
     * The itemSubPageGood fields run from 0x7f0a0206 to 0x7f0a0209, and the itemSubVipFeature
     * fields follow at 0x7f0a020a; one id can appear in every list item, since findViewById on an
     * item searches only that item's tree.
     */
    public static final int itemSubPageGoodIvHeader = 0x7f0a0206;
    public static final int itemSubPageGoodIvStar = 0x7f0a0207;
    public static final int itemSubPageGoodTvMsg = 0x7f0a0208;
    public static final int itemSubPageGoodTvName = 0x7f0a0209;
    public static final int itemSubVipFeatureIv = 0x7f0a020a;
    public static final int itemSubVipFeatureTv = 0x7f0a020b;
    public static final int ivClose = 0x7f0a0215;
    public static final int ivNext = 0x7f0a021c;
    public static final int ivRenewalTopLeft = 0x7f0a021f;
    public static final int ivRenewalTopRight = 0x7f0a0220;
    public static final int ivRing = 0x7f0a0221;
    /**
     * ivClose above (0x7f0a0215) and iv_close (0x7f0a022a) differ only in naming style yet are
     * different ids, so a lookup must use the one the layout declares.
     */
    public static final int iv_close = 0x7f0a022a;
    public static final int iv_crown = 0x7f0a022b;
    public static final int iv_empty_view = 0x7f0a0230;
    public static final int iv_net_error_view = 0x7f0a023a;
    public static final int iv_sub_success = 0x7f0a024b;
    /**
     * message (0x7f0a054d) and msg (0x7f0a055c) are likewise distinct.
     */
    public static final int message = 0x7f0a054d;
    public static final int msg = 0x7f0a055c;
    /**
     * Each next_pay_ field has a _label partner with the next key, such as next_pay_price
     * 0x7f0a05a0 and next_pay_price_label 0x7f0a05a1; setting text on one leaves its partner
     * unchanged.
     */
    public static final int next_pay_price = 0x7f0a05a0;
    public static final int next_pay_price_label = 0x7f0a05a1;
    public static final int next_pay_sub_mana = 0x7f0a05a2;
    public static final int next_pay_sub_mana_label = 0x7f0a05a3;
    public static final int next_pay_time = 0x7f0a05a4;
    public static final int next_pay_time_label = 0x7f0a05a5;
    public static final int next_pay_type = 0x7f0a05a6;
    public static final int next_pay_type_label = 0x7f0a05a7;
    public static final int paySuccessContent = 0x7f0a05d4;
    public static final int paySuccessLine = 0x7f0a05d5;
    public static final int pay_fail_stub = 0x7f0a05e4;
    public static final int pay_no_sub = 0x7f0a05e6;
    public static final int pay_success_close = 0x7f0a05eb;
    public static final int pay_success_status = 0x7f0a05ec;
    public static final int pay_success_text = 0x7f0a05ed;
    public static final int pay_toolbar = 0x7f0a05ef;
    public static final int product_item = 0x7f0a0617;
    public static final int protocol_area = 0x7f0a0621;
    public static final int rbAutoRenewal = 0x7f0a0626;
    public static final int rbOpenRecord = 0x7f0a062a;
    public static final int renewal_avatar = 0x7f0a063e;
    public static final int renewal_expire_date = 0x7f0a0642;
    public static final int renewal_nick_name = 0x7f0a0643;
    public static final int renewal_view_pager = 0x7f0a0647;
    public static final int renewal_vip_badge = 0x7f0a0648;
    public static final int rgRenewalPage = 0x7f0a064e;
    public static final int space_statusbar = 0x7f0a06a6;
    public static final int split_line = 0x7f0a06b2;
    public static final int status_view = 0x7f0a06c9;
    public static final int subBannerIv = 0x7f0a06ce;
    public static final int subMultiProductsContainer = 0x7f0a06cf;
    public static final int subPageBannerView = 0x7f0a06d0;
    public static final int subPageDotsIndicator = 0x7f0a06d1;
    public static final int subPageGoodIndicator = 0x7f0a06d2;
    public static final int subPageIvTopBg = 0x7f0a06d3;
    public static final int subPageIvVipCompare = 0x7f0a06d4;
    public static final int subPageRenewalInfoArea = 0x7f0a06d5;
    public static final int subPageRvVipFeature = 0x7f0a06d6;
    public static final int subPageTopPlaceholder = 0x7f0a06d7;
    public static final int subPageVp2Good = 0x7f0a06d8;
    /**
     * subStatusView (0x7f0a06d9) and status_view (0x7f0a06c9) are separate ids; code shared
     * between screens must use the id that each screen's layout declares.
     */
    public static final int subStatusView = 0x7f0a06d9;
    public static final int sub_back = 0x7f0a06da;
    public static final int sub_back_countDown = 0x7f0a06db;
    public static final int sub_bt_pay = 0x7f0a06dc;
    public static final int sub_bt_pay_script = 0x7f0a06dd;
    public static final int sub_cancel = 0x7f0a06de;
    public static final int sub_canceled = 0x7f0a06df;
    public static final int sub_confirm = 0x7f0a06e2;
    public static final int sub_custom_describe = 0x7f0a06e4;
    public static final int sub_custom_name = 0x7f0a06e5;
    public static final int sub_custom_script = 0x7f0a06e6;
    public static final int sub_item_box = 0x7f0a06ec;
    public static final int sub_manager_content = 0x7f0a06ee;
    public static final int sub_manager_empty = 0x7f0a06ef;
    public static final int sub_price = 0x7f0a06f3;
    public static final int sub_recyclerView = 0x7f0a06f4;
    public static final int sub_renewal_check_box = 0x7f0a06f5;
    public static final int time = 0x7f0a0726;
    public static final int tips = 0x7f0a072e;
    public static final int title = 0x7f0a072f;
    /**
     * title_bar, title_bar_back, title_bar_btn and title_bar_title hold consecutive keys
     * 0x7f0a0732 to 0x7f0a0735, yet each lookup still needs its own field.
     */
    public static final int title_bar = 0x7f0a0732;
    public static final int title_bar_back = 0x7f0a0733;
    public static final int title_bar_btn = 0x7f0a0734;
    public static final int title_bar_title = 0x7f0a0735;
    public static final int title_right_btn_container = 0x7f0a0739;
    public static final int toolbar = 0x7f0a073d;
    public static final int tvDetail = 0x7f0a075d;
    public static final int tvInfo = 0x7f0a0764;
    public static final int tvTitle = 0x7f0a0773;
    public static final int tv_cancel = 0x7f0a0788;
    public static final int tv_confirm = 0x7f0a078a;
    public static final int tv_empty_view = 0x7f0a0796;
    public static final int tv_logout_info = 0x7f0a07a4;
    public static final int tv_net_error_view = 0x7f0a07b6;
    public static final int tv_perm_title = 0x7f0a07bd;
    public static final int tv_protocol = 0x7f0a07c7;
    public static final int username = 0x7f0a0827;
    public static final int view_pager = 0x7f0a0833;
    /**
     * vip_desc is written before the vipInfo fields but holds 0x7f0a0856, above vipInfoVp2Good's
     * 0x7f0a084f, so code must not assume that fields appear in value order.
     */
    public static final int vip_desc = 0x7f0a0856;
    /**
     * The twelve vipInfo fields take the keys 0x7f0a0844 to 0x7f0a084f in the order written.
     */
    public static final int vipInfoExpireDate = 0x7f0a0844;
    public static final int vipInfoGoodIndicator = 0x7f0a0845;
    public static final int vipInfoIvBack = 0x7f0a0846;
    public static final int vipInfoIvHeader = 0x7f0a0847;
    public static final int vipInfoIvLogo = 0x7f0a0848;
    public static final int vipInfoIvTopBg = 0x7f0a0849;
    public static final int vipInfoName = 0x7f0a084a;
    public static final int vipInfoRvVipFeature = 0x7f0a084b;
    public static final int vipInfoStatusBar = 0x7f0a084c;
    public static final int vipInfoToolbar = 0x7f0a084d;
    public static final int vipInfoTvRenewalManager = 0x7f0a084e;
    public static final int vipInfoVp2Good = 0x7f0a084f;
}
