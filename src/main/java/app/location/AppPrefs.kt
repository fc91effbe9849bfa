/*
 * Keeps app settings, account and team data, the last location and ad state as key-value pairs on
 * top of PrefsCacheBase, shared through one lazily created instance. Most text getters turn empty
 * strings into null so callers test only one case. The in-memory adPending flag links ad events to
 * showActionAd: AdLoadCallback or onEnterSavePage set it, and showActionAd consumes it to skip the
 * next ad.
 */
package app.location

import android.content.Context
import android.app.Activity
import com.quarolia.zsxc.network.entity.TeamUserInfo
import app.util.GsonHolder
import app.ad.AdManager
import app.ad.AdTrigger
import prefs.PrefsCacheBase

/**
 * 应用级别的偏好存储，以单例形式提供键值的读写。
 */
class AppPrefs(val context: Context) : PrefsCacheBase() {

    companion object {
        @JvmField
        var instance: AppPrefs? = null

        /**
         * 获取单例，首次调用时创建。
         */
        fun getInstance(context: Context): AppPrefs = instance ?: synchronized(this) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating an instance; later calls ignore their context argument.
                instance ?: AppPrefs(context)
                    .also { instance = it }
            }
    }

    /**
     * 由广告回调置位，在下一次 showActionAd 中被消费。
     */
    var adPending = false

    /**
     * The string values are the stored names, so changing one leaves data saved under the old name
     * unread.
     */
    val KEY_PRIVACY_AGREED = "key_first_launch_flag"
    val KEY_RECENT_STRING = "key_recent_string"
    val KEY_ACCOUNT_TOKEN = "key_account_token"
    val KEY_TEAM_ID = "key_team_id"
    val KEY_LATITUDE = "key_latitude"
    val KEY_LONGITUDE = "key_longitude"
    val KEY_PENDING_PATH = "key_pending_path"
    val KEY_LOGIN_TOKEN = "key_l_t"
    val KEY_TEAM_USER_INFO = "key_t_u_i"
    val KEY_EXTRA_1 = "key_extra_1"
    val KEY_EXTRA_2 = "key_extra_2"
    val KEY_EXTRA_3 = "key_extra_3"
    val KEY_IS_NOTIFICATION_OPEN = "key_is_notification_open"
    val KEY_EXTRA_4 = "key_extra_4"
    val KEY_EXTRA_5 = "key_extra_5"
    val KEY_EXTRA_6 = "key_extra_6"
    val KEY_APP_INSTALL_TIME = "key_app_install_time"
    val KEY_LAST_BEST_AD_SHOW_TIME = "key_last_best_ad_show_time"
    val KEY_IS_AD_SDK_FIRST_INIT = "key_is_ad_sdk_first_init"
    val KEY_SHOW_AD_AFTER_FIRST_RESULT_RETURN = "key_show_ad_after_first_result_return"
    val KEY_EXTRA_7 = "key_extra_7"
    val KEY_DEFAULT_TEMPLATE_NAME = "key_default_template_name"
    val KEY_IS_PAID_USER_CHECKED = "key_is_paid_user_checked"
    /** Settings switch "use the last watermark by default". */
    val useLastMarkKey = "key_use_last_mark"
    /** Collage settings: picture count, ColumnRow and HeadType ordinals; the collage rules dialog seen. */
    val keyTempA = "key_temp_a"
    val keyColumnRow = "key_column_row"
    val keyHeadType = "key_head_type"
    val keyCacheLabel = "key_cache_label"
    /** Team settings: keep cloud photos when deleted locally, and sync local deletions. */
    val syncSwitchKey = "sync_deleting_to_keep"
    val localSyncKey = "sync_local_deleting"

    fun isPrivacyAgreed(): Boolean = getBoolean(KEY_PRIVACY_AGREED, false)

    fun getRecentString() = getString(KEY_RECENT_STRING)

    fun setRecentString(value: String?) = putString(KEY_RECENT_STRING, value)

    /**
     * 读取缓存的待处理路径，空字符串视为 null。
     */
    fun getPendingPath() = getString(KEY_PENDING_PATH).takeIf { !it.isNullOrEmpty() }

    /**
     * 最近一次存储的纬度/经度，缺省返回 null。
     */
    fun getStoredLocation(): Pair<Double, Double>? {
        // 1000.0 is a sentinel outside any valid latitude or longitude, so a missing key stays
        // detectable after reading.
        var lat = 1000.0
        var lon = 1000.0
        if (prefs.contains(KEY_LATITUDE)) {
            // Coordinates are kept as the raw bit pattern of the Double in a Long, matching
            // setStoredLocation; the 0L default is unused because contains was checked first.
            lat = Double.fromBits(prefs.getLong(KEY_LATITUDE, 0L))
        }
        if (prefs.contains(KEY_LONGITUDE)) {
            lon = Double.fromBits(prefs.getLong(KEY_LONGITUDE, 0L))
        }
        // Both coordinates must be present: with only latitude saved, lon stays 1000.0 and the
        // result is null.
        if (lat == 1000.0 || lon == 1000.0) {
            return null
        }
        return Pair(lat, lon)
    }

    /**
     * Both keys go through one edit, so the two coordinates are saved together.
     */
    fun setStoredLocation(lat: Double, lon: Double) =
        prefs.edit().putLong(KEY_LATITUDE, lat.toRawBits()).putLong(KEY_LONGITUDE, lon.toRawBits()).apply()

    /**
     * As with getPendingPath, an empty team id or login token reads as null.
     */
    fun getTeamId() = getString(KEY_TEAM_ID).takeIf { !it.isNullOrEmpty() }

    fun getLoginToken() = getString(KEY_LOGIN_TOKEN).takeIf { !it.isNullOrEmpty() }

    /**
     * Parses the stored JSON text into TeamUserInfo with the shared Gson instance.
     */
    fun getTeamUserInfo(): TeamUserInfo? = GsonHolder.gson.fromJson(getString(KEY_TEAM_USER_INFO),
        TeamUserInfo::class.java)

    /**
     * Unlike the getters above, an empty account token is returned as is.
     */
    fun getAccountToken() = getString(KEY_ACCOUNT_TOKEN)

    /** Entering the save page: an ad watched on the way in (fromAd) counts for the next action. */
    fun onEnterSavePage(activity: Activity, fromAd: Boolean) {
        // Only sets the flag and never clears it, so the next showActionAd without isRequested
        // skips its ad.
        if (fromAd) adPending = true
    }

    /**
     * 在指定操作前展示广告；若上一次回调尚未消费且无需等待，则直接回调 true。
     */
    fun showActionAd(
        activity: Activity,
        source: String,
        isRequested: Boolean,
        callback: ((Boolean) -> Unit)?
    ) {
        // A non-requested show consumes a pending ad credit: the callback gets true and no ad is
        // shown; requested shows always go on to AdManager.
        if (!isRequested && adPending) {
            callback?.invoke(true)
            adPending = false
            return
        }
        // Maps the caller's source to an ad scene; shot_photo, take_photo and click_record share
        // one scene, and any other source gets an empty scene name.
        val scene = when (source) {
            "shot_photo" -> "clicktakephoto_ad"
            "take_photo" -> "clicktakephoto_ad"
            "album" -> "clickalbum_ad"
            "click_record" -> "clicktakephoto_ad"
            else -> ""
        }
        // Cleared before showing so that only events from this show can set it again through
        // AdLoadCallback.
        adPending = false
        // Success is reported through AdLoadCallback, failure through OnAdFailedAction, which
        // calls the callback with false.
        AdManager.showAd(
            activity,
            scene,
            AdLoadCallback(this, isRequested, callback),
            OnAdFailedAction(callback),
            AdTrigger.OTHER
        )
    }

    /**
     * 是否已存在 login token（用户登录态）。
     */
    fun hasLoginToken(): Boolean = !getLoginToken().isNullOrBlank()
}
