package com.common.pay;

/**
 * Gives each string resource a public static final int key starting with 0x7f14; text is read with
 * Context.getString or Resources.getString, which return the entry for the device's current
 * locale, and TextView.setText also accepts the key directly. Three naming families sit side by
 * side: short underscore names such as a_n, descriptive names such as pay_str_buy_now, and names
 * with a zsxc_pay_ prefix. A prefixed name and its unprefixed look-alike are distinct keys: a_n is
 * 0x7f140000 and zsxc_pay_a_n is 0x7f140436, so moving a call from one to the other changes the
 * text shown.
 */
public final class R$string {

    /**
     * a_n holds the lowest key, 0x7f140000; turning a key into a String, for instance by
     * concatenation, yields its number rather than the text, so text must come through a resource
     * lookup.
     */
    public static final int a_n = 0x7f140000;
    /**
     * b_f, b_v_f and b_v_s sit at 0x7f14004f to 0x7f140051; each is its own text, and a locale
     * that lacks one falls back to the default resource of that same name, never to a neighbouring
     * key.
     */
    public static final int b_f = 0x7f14004f;
    public static final int b_v_f = 0x7f140050;
    public static final int b_v_s = 0x7f140051;
    public static final int c_c_s = 0x7f140058;
    public static final int f_d = 0x7f14006b;
    public static final int f_m = 0x7f14006c;
    public static final int f_t = 0x7f14006d;
    public static final int f_t_d = 0x7f14006e;
    public static final int h_l_b_t = 0x7f140081;
    /**
     * Names that extend another name, like l_f and l_f_k (0x7f1400b8 and 0x7f1400b9) or l_s and
     * l_s_o, are unrelated keys, and each needs its own lookup.
     */
    public static final int l_c = 0x7f1400b7;
    public static final int l_f = 0x7f1400b8;
    public static final int l_f_k = 0x7f1400b9;
    public static final int l_i = 0x7f1400ba;
    public static final int l_p_f = 0x7f1400bf;
    public static final int l_s = 0x7f1400c0;
    public static final int l_s_o = 0x7f1400c1;
    public static final int m_v = 0x7f1400e0;
    public static final int main_pay_honor = 0x7f1400e1;
    public static final int main_pay_honor_ali = 0x7f1400e2;
    public static final int main_pay_honor_protocol = 0x7f1400e3;
    public static final int main_pay_sub_special_discount = 0x7f1400e4;
    public static final int n_f_p = 0x7f14014a;
    public static final int n_p = 0x7f14014c;
    public static final int n_s_m = 0x7f14014d;
    public static final int o = 0x7f140154;
    public static final int o_a_e = 0x7f140155;
    public static final int o_k_l_f_s_t_s_l = 0x7f140156;
    /**
     * pay_day_des, pay_forever_des and pay_year_des share a pattern but sit at 0x7f14015d,
     * 0x7f14015e and 0x7f1401c6, so code choosing among them needs an explicit mapping rather than
     * arithmetic on keys.
     */
    public static final int pay_day_des = 0x7f14015d;
    public static final int pay_forever_des = 0x7f14015e;
    public static final int pay_onekey_login_fail_to_hw_login = 0x7f14015f;
    /**
     * The prefix here is spelled pay_srt_ while its neighbours use pay_str_; the field must be
     * referenced exactly as written.
     */
    public static final int pay_srt_bottom_protocol_renewal = 0x7f1401a0;
    public static final int pay_str_auto_renewal_hua_wei_info = 0x7f1401a1;
    public static final int pay_str_auto_renewal_tag = 0x7f1401a2;
    public static final int pay_str_bottom_protocol_once = 0x7f1401a3;
    public static final int pay_str_buy_now = 0x7f1401a4;
    public static final int pay_str_continue_buy = 0x7f1401a5;
    /**
     * If an entry holds format specifiers, getString(key, args) fills them in; plain getString
     * returns the specifiers unfilled, so each caller must pass the arguments its text expects.
     */
    public static final int pay_str_free_count_finish = 0x7f1401a6;
    public static final int pay_str_free_remainder_count = 0x7f1401a7;
    public static final int pay_str_member_notice_bottom_forever = 0x7f1401a8;
    public static final int pay_str_member_notice_dialog_renewal = 0x7f1401a9;
    public static final int pay_str_msg_empty = 0x7f1401aa;
    public static final int pay_str_not_vip = 0x7f1401ab;
    public static final int pay_str_notice_net_error = 0x7f1401ac;
    public static final int pay_str_sub_money_symbol = 0x7f1401ad;
    /**
     * The four _msg_ fields take the keys 0x7f1401ae to 0x7f1401b1 and the four _name_ fields
     * 0x7f1401b2 to 0x7f1401b5, so pay_str_user_good_msg_1 and pay_str_user_good_name_1 differ by
     * four; pairing them by field suffix, not by offset, keeps the match if keys shift.
     */
    public static final int pay_str_user_good_msg_1 = 0x7f1401ae;
    public static final int pay_str_user_good_msg_2 = 0x7f1401af;
    public static final int pay_str_user_good_msg_3 = 0x7f1401b0;
    public static final int pay_str_user_good_msg_4 = 0x7f1401b1;
    public static final int pay_str_user_good_name_1 = 0x7f1401b2;
    public static final int pay_str_user_good_name_2 = 0x7f1401b3;
    public static final int pay_str_user_good_name_3 = 0x7f1401b4;
    public static final int pay_str_user_good_name_4 = 0x7f1401b5;
    public static final int pay_str_vip_compare = 0x7f1401b6;
    /**
     * pay_str_vip_feature_1 to _6 run from 0x7f1401b7 to 0x7f1401bc, while the drawables
     * ic_pay_vip_feature_1 to _6 run from 0x7f0801ae to 0x7f0801b3; the two lists match only by
     * suffix number, so code pairing them must name both fields.
     */
    public static final int pay_str_vip_feature_1 = 0x7f1401b7;
    public static final int pay_str_vip_feature_2 = 0x7f1401b8;
    public static final int pay_str_vip_feature_3 = 0x7f1401b9;
    public static final int pay_str_vip_feature_4 = 0x7f1401ba;
    public static final int pay_str_vip_feature_5 = 0x7f1401bb;
    public static final int pay_str_vip_feature_6 = 0x7f1401bc;
    public static final int pay_str_vip_info_renewal_manager_tag = 0x7f1401bd;
    public static final int pay_str_vip_interests = 0x7f1401be;
    public static final int pay_str_vip_user_good_reviews = 0x7f1401bf;
    public static final int pay_str_vip_user_info = 0x7f1401c0;
    public static final int pay_str_zfb_auto_sub_dialog_info = 0x7f1401c1;
    public static final int pay_strike_origin_price_info = 0x7f1401c2;
    public static final int pay_string_app_protocol_renewal = 0x7f1401c3;
    public static final int pay_string_app_protocol_vip_service = 0x7f1401c4;
    /**
     * pay_string_renewal_hint uses the pay_string_ stem, like the two protocol fields before it,
     * rather than pay_str_; a search for one stem misses the others.
     */
    public static final int pay_string_renewal_hint = 0x7f1401c5;
    public static final int pay_year_des = 0x7f1401c6;
    public static final int privacy_dialog_agree = 0x7f1401d0;
    public static final int privacy_dialog_content = 0x7f1401d1;
    public static final int privacy_dialog_title = 0x7f1401d2;
    public static final int s_a_r_d = 0x7f1401d6;
    public static final int s_a_r_d_t = 0x7f1401d7;
    public static final int s_a_r_h = 0x7f1401d8;
    public static final int s_a_r_p = 0x7f1401d9;
    public static final int s_g_o = 0x7f1401da;
    public static final int s_p_v_d = 0x7f1401db;
    public static final int str_more_benefit = 0x7f140214;
    public static final int str_pay_already_vip = 0x7f14021d;
    /**
     * str_pay_exit_login and str_pay_exit_login_info are neighbours, 0x7f14021e and 0x7f14021f,
     * but hold separate texts, so showing both takes two lookups.
     */
    public static final int str_pay_exit_login = 0x7f14021e;
    public static final int str_pay_exit_login_info = 0x7f14021f;
    public static final int str_pay_lock_vip_info_str = 0x7f140220;
    public static final int str_pay_lock_vip_title_str = 0x7f140221;
    public static final int str_pay_no_nickname_str = 0x7f140222;
    public static final int str_pay_no_sub_manager = 0x7f140223;
    public static final int str_pay_open_vip_now = 0x7f140224;
    public static final int str_pay_renewal_manager = 0x7f140225;
    public static final int str_pay_setting_vip_forever = 0x7f140226;
    public static final int str_pay_setting_vip_look_now = 0x7f140228;
    public static final int str_pay_setting_vip_senior = 0x7f140229;
    public static final int str_pay_vip_finish_time_info = 0x7f14022b;
    public static final int str_pay_vip_vip = 0x7f14022c;
    public static final int str_pay_visitor = 0x7f14022d;
    public static final int syxjdk_app_w_p_p_u = 0x7f1402bb;
    public static final int syxjdk_app_w_u_a_u = 0x7f1402bc;
    public static final int syxjdk_text_hw_auth_agreement = 0x7f1402bd;
    public static final int syxjdk_title_hw_auth_agreement = 0x7f1402be;
    /**
     * The unprefixed v_ fields form one unbroken run from v_a_r_c at 0x7f1402fd to v_u_y at
     * 0x7f140337, each one above the last.
     */
    public static final int v_a_r_c = 0x7f1402fd;
    public static final int v_c = 0x7f1402fe;
    public static final int v_c_c = 0x7f1402ff;
    public static final int v_c_d = 0x7f140300;
    public static final int v_c_e = 0x7f140301;
    public static final int v_c_s = 0x7f140302;
    public static final int v_c_u = 0x7f140303;
    /**
     * The unprefixed v_d_ fields run from _1 to _4, while the zsxc_pay_v_d_ fields run from _0 to
     * _3, so code that builds names from an index for Resources.getIdentifier must use the range
     * of the family it reads; getIdentifier returns 0 for a name with no resource.
     */
    public static final int v_d_1 = 0x7f140304;
    public static final int v_d_2 = 0x7f140305;
    public static final int v_d_3 = 0x7f140306;
    public static final int v_d_4 = 0x7f140307;
    public static final int v_d_t = 0x7f140308;
    public static final int v_f_t = 0x7f140309;
    public static final int v_f_v = 0x7f14030a;
    public static final int v_l_m_t_a = 0x7f14030b;
    public static final int v_m_c = 0x7f14030c;
    public static final int v_m_s = 0x7f14030d;
    public static final int v_m_t = 0x7f14030e;
    public static final int v_n_p = 0x7f14030f;
    public static final int v_n_p_d = 0x7f140310;
    public static final int v_n_v = 0x7f140311;
    public static final int v_o = 0x7f140312;
    public static final int v_p_d_t = 0x7f140313;
    public static final int v_p_p = 0x7f140314;
    public static final int v_p_t_a = 0x7f140315;
    public static final int v_p_t_h = 0x7f140316;
    public static final int v_p_t_l = 0x7f140317;
    public static final int v_s_b = 0x7f140318;
    public static final int v_s_c_f = 0x7f140319;
    public static final int v_s_c_m = 0x7f14031a;
    public static final int v_s_d = 0x7f14031b;
    public static final int v_s_f_d = 0x7f14031c;
    public static final int v_s_f_t_d = 0x7f14031d;
    public static final int v_s_m = 0x7f14031e;
    public static final int v_s_m_w = 0x7f14031f;
    public static final int v_s_n_m_l = 0x7f140320;
    public static final int v_s_n_p_l = 0x7f140321;
    public static final int v_s_n_t = 0x7f140322;
    public static final int v_s_n_t_l = 0x7f140323;
    public static final int v_s_n_t_s = 0x7f140324;
    public static final int v_s_p = 0x7f140325;
    public static final int v_s_u_d = 0x7f140326;
    public static final int v_s_u_d_o = 0x7f140327;
    public static final int v_s_u_f = 0x7f140328;
    public static final int v_s_u_h = 0x7f140329;
    /**
     * v_s_u_m_j has no zsxc_pay_ counterpart among these fields, and zsxc_pay_v_s_m_z has none
     * without the prefix, so swapping prefixes by string editing can build a name with no field
     * here.
     */
    public static final int v_s_u_m = 0x7f14032a;
    public static final int v_s_u_m_j = 0x7f14032b;
    public static final int v_s_u_m_o = 0x7f14032c;
    public static final int v_s_u_m_y = 0x7f14032d;
    public static final int v_s_u_w = 0x7f14032e;
    public static final int v_s_u_w_o = 0x7f14032f;
    public static final int v_s_u_y = 0x7f140330;
    public static final int v_s_u_y_o = 0x7f140331;
    /**
     * v_s_w and v_s_y differ from v_s_u_w and v_s_u_y by one letter in the middle; the keys
     * 0x7f140332 and 0x7f14032e show that v_s_w and v_s_u_w are separate entries.
     */
    public static final int v_s_w = 0x7f140332;
    public static final int v_s_y = 0x7f140333;
    public static final int v_t_f = 0x7f140334;
    public static final int v_u_a = 0x7f140335;
    public static final int v_u_w = 0x7f140336;
    public static final int v_u_y = 0x7f140337;
    public static final int w_v = 0x7f14033a;
    public static final int y_v = 0x7f140352;
    /**
     * Values rise strictly down the file, so every field holds its own key, and the zsxc_pay_
     * fields take the top range from 0x7f140436 up.
     */
    public static final int zsxc_pay_a_n = 0x7f140436;
    public static final int zsxc_pay_b_f = 0x7f140437;
    public static final int zsxc_pay_b_v_f = 0x7f140438;
    public static final int zsxc_pay_b_v_s = 0x7f140439;
    public static final int zsxc_pay_c_c_s = 0x7f14043a;
    public static final int zsxc_pay_f_m = 0x7f14043b;
    public static final int zsxc_pay_f_t = 0x7f14043c;
    public static final int zsxc_pay_l_c = 0x7f14043d;
    public static final int zsxc_pay_l_f = 0x7f14043e;
    public static final int zsxc_pay_l_f_h = 0x7f14043f;
    public static final int zsxc_pay_l_i = 0x7f140440;
    public static final int zsxc_pay_l_p_f = 0x7f140441;
    public static final int zsxc_pay_l_s = 0x7f140442;
    public static final int zsxc_pay_l_s_r = 0x7f140443;
    public static final int zsxc_pay_n_f_p = 0x7f140444;
    public static final int zsxc_pay_n_s_m = 0x7f140445;
    public static final int zsxc_pay_o_a_e = 0x7f140446;
    public static final int zsxc_pay_s_a_r_d_t = 0x7f140447;
    public static final int zsxc_pay_t_v_n_p = 0x7f140448;
    public static final int zsxc_pay_v_a_r_c = 0x7f140449;
    public static final int zsxc_pay_v_a_r_d = 0x7f14044a;
    public static final int zsxc_pay_v_a_r_h = 0x7f14044b;
    public static final int zsxc_pay_v_a_r_p = 0x7f14044c;
    public static final int zsxc_pay_v_c = 0x7f14044d;
    public static final int zsxc_pay_v_c_c = 0x7f14044e;
    public static final int zsxc_pay_v_c_e = 0x7f14044f;
    public static final int zsxc_pay_v_c_i = 0x7f140450;
    public static final int zsxc_pay_v_c_s = 0x7f140451;
    public static final int zsxc_pay_v_c_t = 0x7f140452;
    public static final int zsxc_pay_v_d_0 = 0x7f140453;
    public static final int zsxc_pay_v_d_1 = 0x7f140454;
    public static final int zsxc_pay_v_d_2 = 0x7f140455;
    public static final int zsxc_pay_v_d_3 = 0x7f140456;
    public static final int zsxc_pay_v_d_t = 0x7f140457;
    public static final int zsxc_pay_v_f_t = 0x7f140458;
    public static final int zsxc_pay_v_f_v = 0x7f140459;
    public static final int zsxc_pay_v_g_o = 0x7f14045a;
    public static final int zsxc_pay_v_l_m_t_a = 0x7f14045b;
    public static final int zsxc_pay_v_l_p = 0x7f14045c;
    public static final int zsxc_pay_v_m_c = 0x7f14045d;
    public static final int zsxc_pay_v_m_s = 0x7f14045e;
    public static final int zsxc_pay_v_m_t = 0x7f14045f;
    public static final int zsxc_pay_v_n_p = 0x7f140460;
    public static final int zsxc_pay_v_n_p_d = 0x7f140461;
    public static final int zsxc_pay_v_n_v = 0x7f140462;
    public static final int zsxc_pay_v_o = 0x7f140463;
    /**
     * zsxc_pay_v_o, zsxc_pay_v_o_b_h and zsxc_pay_v_o_p are consecutive keys 0x7f140463 to
     * 0x7f140465 with separate texts; sharing a stem in the name links nothing at lookup.
     */
    public static final int zsxc_pay_v_o_b_h = 0x7f140464;
    public static final int zsxc_pay_v_o_p = 0x7f140465;
    public static final int zsxc_pay_v_p_d_t = 0x7f140466;
    public static final int zsxc_pay_v_p_p = 0x7f140467;
    public static final int zsxc_pay_v_p_t_a = 0x7f140468;
    public static final int zsxc_pay_v_p_t_l = 0x7f140469;
    public static final int zsxc_pay_v_p_t_w = 0x7f14046a;
    public static final int zsxc_pay_v_p_u = 0x7f14046b;
    public static final int zsxc_pay_v_p_v_d = 0x7f14046c;
    public static final int zsxc_pay_v_s_b = 0x7f14046d;
    public static final int zsxc_pay_v_s_c_f = 0x7f14046e;
    public static final int zsxc_pay_v_s_c_m = 0x7f14046f;
    public static final int zsxc_pay_v_s_d = 0x7f140470;
    public static final int zsxc_pay_v_s_f_d = 0x7f140471;
    public static final int zsxc_pay_v_s_m = 0x7f140472;
    public static final int zsxc_pay_v_s_m_z = 0x7f140473;
    public static final int zsxc_pay_v_s_n_m_l = 0x7f140474;
    public static final int zsxc_pay_v_s_n_p_l = 0x7f140475;
    public static final int zsxc_pay_v_s_n_t = 0x7f140476;
    public static final int zsxc_pay_v_s_n_t_l = 0x7f140477;
    public static final int zsxc_pay_v_s_p = 0x7f140478;
    public static final int zsxc_pay_v_s_r_p = 0x7f140479;
    public static final int zsxc_pay_v_s_u_d = 0x7f14047a;
    public static final int zsxc_pay_v_s_u_d_o = 0x7f14047b;
    public static final int zsxc_pay_v_s_u_f = 0x7f14047c;
    public static final int zsxc_pay_v_s_u_f_s = 0x7f14047d;
    public static final int zsxc_pay_v_s_u_m = 0x7f14047e;
    public static final int zsxc_pay_v_s_u_m_h = 0x7f14047f;
    public static final int zsxc_pay_v_s_u_m_o = 0x7f140480;
    public static final int zsxc_pay_v_s_u_w = 0x7f140481;
    public static final int zsxc_pay_v_s_u_w_o = 0x7f140482;
    public static final int zsxc_pay_v_s_u_y = 0x7f140483;
    public static final int zsxc_pay_v_s_u_y_o = 0x7f140484;
    public static final int zsxc_pay_v_s_w = 0x7f140485;
    public static final int zsxc_pay_v_s_y = 0x7f140486;
    public static final int zsxc_pay_v_t_f = 0x7f140487;
    /**
     * zsxc_pay_v_u_a closes the table at 0x7f140488; because Java inlines these constants into the
     * classes that read them, a changed value reaches callers only when they are rebuilt.
     */
    public static final int zsxc_pay_v_u_a = 0x7f140488;
}
