/*
 * Base for holders that open a private SharedPreferences file named by the subclass.
 */
package app.prefs

import android.content.Context
import com.base.subscribe.SubInitManager

abstract class SharedPrefsHolder(flag: Int) {

    @JvmField
    var preferences: Any? = null

    init {
        // Preferences are opened only when flag is not 1
        if (flag != 1) {
            preferences = SubInitManager.appContext
                    .getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE)
        }
    }

    /**
     * Called from init before the subclass's fields are set, so it must return its name without
     * using them.
     */
    abstract fun getPrefsName(): String

}
