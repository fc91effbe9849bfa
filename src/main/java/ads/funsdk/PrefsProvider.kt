/*
 * Opens the private ad_sdk preferences from the SDK context; AdPrefs calls it lazily.
 */
package ads.funsdk

import android.content.Context
import android.content.SharedPreferences

object PrefsProvider: () -> SharedPreferences {

    override fun invoke(): SharedPreferences {
        return AdSdk.context.getSharedPreferences("ad_sdk", Context.MODE_PRIVATE)
    }
}
