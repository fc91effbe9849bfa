/*
 * Holds a fixed table of named int constants and nothing else: no methods, no mutable state and no
 * call order to respect. Every value shares the upper half 0x7f08, and each value is distinct.
 * Read top to bottom, the names run in alphabetical order and the values strictly rise, from
 * 0x7f080029 at the first entry to 0x7f0803a9 at the last. Callers only read these fields, so the
 * table's meaning lies entirely in which name maps to which number.
 */
package com.milavia.ad.sdk.channel.csj;

/**
 * The class is final and declares only static fields, so nothing here needs an instance. Each
 * field is static final with a literal initializer, which makes it a constant variable under
 * Java's rules. Code that uses one gets the number folded into its own class when compiled. If a
 * value here is changed, callers built earlier keep the old number until they are rebuilt too.
 */
public final class R$drawable {
    /**
     * This is the lowest value in the table, 0x7f080029. Entries from here through abc_vector_test
     * step by exactly one, so this block of names maps onto the consecutive range 0x7f080029 to
     * 0x7f080077.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080029;
    public static final int abc_action_bar_item_background_material = 0x7f08002a;
    public static final int abc_btn_borderless_material = 0x7f08002b;
    public static final int abc_btn_check_material = 0x7f08002c;
    public static final int abc_btn_check_material_anim = 0x7f08002d;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08002e;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08002f;
    public static final int abc_btn_colored_material = 0x7f080030;
    public static final int abc_btn_default_mtrl_shape = 0x7f080031;
    public static final int abc_btn_radio_material = 0x7f080032;
    public static final int abc_btn_radio_material_anim = 0x7f080033;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080034;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080035;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080036;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080037;
    public static final int abc_cab_background_internal_bg = 0x7f080038;
    public static final int abc_cab_background_top_material = 0x7f080039;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f08003a;
    public static final int abc_control_background_material = 0x7f08003b;
    public static final int abc_dialog_material_background = 0x7f08003c;
    public static final int abc_edit_text_material = 0x7f08003d;
    public static final int abc_ic_ab_back_material = 0x7f08003e;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08003f;
    public static final int abc_ic_clear_material = 0x7f080040;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080041;
    public static final int abc_ic_go_search_api_material = 0x7f080042;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080043;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080044;
    public static final int abc_ic_menu_overflow_material = 0x7f080045;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080046;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080047;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080048;
    public static final int abc_ic_search_api_material = 0x7f080049;
    public static final int abc_ic_voice_search_api_material = 0x7f08004a;
    public static final int abc_item_background_holo_dark = 0x7f08004b;
    public static final int abc_item_background_holo_light = 0x7f08004c;
    public static final int abc_list_divider_material = 0x7f08004d;
    public static final int abc_list_divider_mtrl_alpha = 0x7f08004e;
    public static final int abc_list_focused_holo = 0x7f08004f;
    public static final int abc_list_longpressed_holo = 0x7f080050;
    public static final int abc_list_pressed_holo_dark = 0x7f080051;
    public static final int abc_list_pressed_holo_light = 0x7f080052;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080053;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080054;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080055;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080056;
    public static final int abc_list_selector_holo_dark = 0x7f080057;
    public static final int abc_list_selector_holo_light = 0x7f080058;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080059;
    public static final int abc_popup_background_mtrl_mult = 0x7f08005a;
    public static final int abc_ratingbar_indicator_material = 0x7f08005b;
    public static final int abc_ratingbar_material = 0x7f08005c;
    public static final int abc_ratingbar_small_material = 0x7f08005d;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08005e;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08005f;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080060;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080061;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080062;
    public static final int abc_seekbar_thumb_material = 0x7f080063;
    public static final int abc_seekbar_tick_mark_material = 0x7f080064;
    public static final int abc_seekbar_track_material = 0x7f080065;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080066;
    public static final int abc_spinner_textfield_background_material = 0x7f080067;
    public static final int abc_star_black_48dp = 0x7f080068;
    public static final int abc_star_half_black_48dp = 0x7f080069;
    public static final int abc_switch_thumb_material = 0x7f08006a;
    public static final int abc_switch_track_mtrl_alpha = 0x7f08006b;
    public static final int abc_tab_indicator_material = 0x7f08006c;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08006d;
    public static final int abc_text_cursor_material = 0x7f08006e;
    public static final int abc_text_select_handle_left_mtrl = 0x7f08006f;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f080070;
    public static final int abc_text_select_handle_right_mtrl = 0x7f080071;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080072;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080073;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080074;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080075;
    public static final int abc_textfield_search_material = 0x7f080076;
    /**
     * The last entry of the consecutive abc_ block is 0x7f080077. Adding one gives 0x7f080078, yet
     * the next declared value is 0x7f08008d. No id can be found by offsetting from a neighbour;
     * look each name up directly.
     */
    public static final int abc_vector_test = 0x7f080077;
    public static final int avd_hide_password = 0x7f08008d;
    public static final int avd_show_password = 0x7f08008e;
    /**
     * A second gap opens here: avd_show_password is 0x7f08008e, but this block starts at
     * 0x7f08013a. The eight btn_ entries are then consecutive up to 0x7f080141.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f08013a;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08013b;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f08013c;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08013d;
    public static final int btn_radio_off_mtrl = 0x7f08013e;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08013f;
    public static final int btn_radio_on_mtrl = 0x7f080140;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080141;
    /**
     * The design_ entries run consecutively from 0x7f080146 to 0x7f08014a. The next entry,
     * fun_btn_bg_creative, jumps to 0x7f080152, so alphabetical neighbours are not numeric
     * neighbours.
     */
    public static final int design_fab_background = 0x7f080146;
    public static final int design_ic_visibility = 0x7f080147;
    public static final int design_ic_visibility_off = 0x7f080148;
    public static final int design_password_eye = 0x7f080149;
    public static final int design_snackbar_background = 0x7f08014a;
    public static final int fun_btn_bg_creative = 0x7f080152;
    /**
     * The two ic_ entries here sit at 0x7f08017f and 0x7f080196, so even names sharing a prefix
     * can be far apart. The four ic_mtrl_ entries that follow are consecutive from 0x7f08019c.
     */
    public static final int ic_clock_black_24dp = 0x7f08017f;
    public static final int ic_keyboard_black_24dp = 0x7f080196;
    public static final int ic_mtrl_checked_circle = 0x7f08019c;
    public static final int ic_mtrl_chip_checked_black = 0x7f08019d;
    public static final int ic_mtrl_chip_checked_circle = 0x7f08019e;
    public static final int ic_mtrl_chip_close_circle = 0x7f08019f;
    /**
     * The widest jump in the table is here, from 0x7f08019f to 0x7f080315. Any code that assumed a
     * dense range would index past the declared names.
     */
    public static final int live_loading_anim = 0x7f080315;
    public static final int live_loading_background = 0x7f080316;
    public static final int material_cursor_drawable = 0x7f080322;
    public static final int material_ic_calendar_black_24dp = 0x7f080323;
    public static final int material_ic_clear_black_24dp = 0x7f080324;
    public static final int material_ic_edit_black_24dp = 0x7f080325;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080326;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080327;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080328;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080329;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08032a;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f08032b;
    /**
     * Within the mtrl_ names the values are consecutive through 0x7f08033b, then skip to
     * 0x7f08033f and again to 0x7f080341. Inserting or reordering names here must keep each number
     * paired with its own name, not its position.
     */
    public static final int mtrl_dialog_background = 0x7f080337;
    public static final int mtrl_dropdown_arrow = 0x7f080338;
    public static final int mtrl_ic_arrow_drop_down = 0x7f080339;
    public static final int mtrl_ic_arrow_drop_up = 0x7f08033a;
    public static final int mtrl_ic_cancel = 0x7f08033b;
    public static final int mtrl_ic_error = 0x7f08033f;
    public static final int mtrl_navigation_bar_item_background = 0x7f080341;
    public static final int mtrl_popupmenu_background = 0x7f080342;
    public static final int mtrl_tabs_default_indicator = 0x7f080350;
    public static final int navigation_empty_icon = 0x7f080351;
    /**
     * The notification_ and notify_ entries form one consecutive run from 0x7f080352 to
     * 0x7f08035d, twelve values in declaration order.
     */
    public static final int notification_action_background = 0x7f080352;
    public static final int notification_bg = 0x7f080353;
    public static final int notification_bg_low = 0x7f080354;
    public static final int notification_bg_low_normal = 0x7f080355;
    public static final int notification_bg_low_pressed = 0x7f080356;
    public static final int notification_bg_normal = 0x7f080357;
    public static final int notification_bg_normal_pressed = 0x7f080358;
    public static final int notification_icon_background = 0x7f080359;
    public static final int notification_template_icon_bg = 0x7f08035a;
    public static final int notification_template_icon_low_bg = 0x7f08035b;
    public static final int notification_tile_bg = 0x7f08035c;
    public static final int notify_panel_notification_icon_bg = 0x7f08035d;
    /**
     * The two tooltip_frame_ values are adjacent at 0x7f080392 and 0x7f080393, after a jump from
     * 0x7f08035d.
     */
    public static final int tooltip_frame_dark = 0x7f080392;
    public static final int tooltip_frame_light = 0x7f080393;
    /**
     * The tt_appdownloader_ entries run consecutively from 0x7f080396 to 0x7f08039c. The
     * ttdownloader_ block begins after a two-step gap, at 0x7f08039f.
     */
    public static final int tt_appdownloader_action_bg = 0x7f080396;
    public static final int tt_appdownloader_action_new_bg = 0x7f080397;
    public static final int tt_appdownloader_ad_detail_download_progress = 0x7f080398;
    public static final int tt_appdownloader_detail_download_success_bg = 0x7f080399;
    public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f08039a;
    public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f08039b;
    public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f08039c;
    public static final int ttdownloader_bg_appinfo_btn = 0x7f08039f;
    public static final int ttdownloader_bg_appinfo_dialog = 0x7f0803a0;
    public static final int ttdownloader_bg_button_blue_corner = 0x7f0803a1;
    public static final int ttdownloader_bg_kllk_btn1 = 0x7f0803a2;
    public static final int ttdownloader_bg_kllk_btn2 = 0x7f0803a3;
    public static final int ttdownloader_bg_transparent = 0x7f0803a4;
    public static final int ttdownloader_bg_white_corner = 0x7f0803a5;
    public static final int ttdownloader_dash_line = 0x7f0803a6;
    public static final int ttdownloader_icon_back_arrow = 0x7f0803a7;
    public static final int ttdownloader_icon_download = 0x7f0803a8;
    /**
     * This is the highest value in the table, 0x7f0803a9. Together with the first entry, it bounds
     * every number declared here. A value outside 0x7f080029 to 0x7f0803a9 cannot match any field
     * in this class.
     */
    public static final int ttdownloader_icon_yes = 0x7f0803a9;
}
