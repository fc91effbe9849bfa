/*
 * Opens one private preferences file the first time instance is read; after that, every caller
 * shares it. PhoneLoginHelper.application must be set before that first read.
 */
package phonelogin.ui

import android.content.Context
import android.content.SharedPreferences
import com.callaren.phonelogin.PhoneLoginHelper

/** The phone login's own preferences (the device udid). */
class PreferenceStore private constructor() {
    val preferences: SharedPreferences =
        PhoneLoginHelper.application.getSharedPreferences("sp_phone_login_device_uuid", Context.MODE_PRIVATE)

    companion object {
        val instance by lazy { PreferenceStore() }
    }
}
