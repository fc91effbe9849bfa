/*
 * Lists the app's ad placements. Each one pairs a numeric priority with a lowercase key string.
 * Priorities in this table run from 1 to 7, and many scenes share a value. Two of the keys,
 * splash_ad and homepage_ad, are also listed in AdTracking.sceneKeys, which gives them extra
 * onEvent reports.
 */
package app.ad

/**———————————————————————————————— 广告场景配置 ————————————————————————————————*/

enum class AdScene(val priority: Int, val key: String) {
    SPLASH_AD(7, "splash_ad"),

    SWITCH_FRONT_AD(7, "switchfront_ad"),

    CLOSE_SUB_PAGE_AD(7, "closesubpage_ad"),

    CLICK_TAKE_PHOTO_AD(7, "clicktakephoto_ad"),

    CLICK_ALBUM_AD(7, "clickalbum_ad"),

    BACK_ALBUM_AD(1, "backalbum_ad"),

    SELECT_WATERMARK_AD(3, "selectwtmk_ad"),

    BACK_WATERMARK_AD(7, "backwtmk_ad"),

    CLICK_LOCAL_RESULT_SAVE_AD(4, "clicklocalresultsave_ad"),

    CLOSE_WATERMARK_EDIT_AD(7, "closewtmkedit_ad"),

    BACK_LOCAL_RESULT_AD(1, "backlocalresult_ad"),

    CLICK_FILTER_AD(1, "clickfliter_ad"),

    CLICK_TYPE_STYLE_AD(6, "clicktypestyle_ad"),

    BACK_TYPE_STYLE_AD(1, "backtypestyle_ad"),

    CLICK_SETTINGS_AD(5, "clicksettings_ad"),

    BACK_SETTINGS_AD(1, "backsettings_ad"),

    BACK_PHOTO_RESULT_AD(1, "backphotoresult_ad"),

    HOME_PAGE_AD(7, "homepage_ad"),

    HOME_PHOTO_TAB_AD(7, "homephototab_ad"),

    HOME_VIDEO_TAB_AD(7, "homevideotab_ad"),

    HOME_SHOT_TAB_AD(7, "homeshottab_ad");
}
