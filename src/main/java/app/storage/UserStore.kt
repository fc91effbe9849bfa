/*
 * Persists one User as a Gson JSON string in a private preferences file and reads it back. The app
 * field must be assigned before either method runs. The first call opens the preferences and
 * caches them in prefs for later calls.
 */
package app.storage

import android.app.Application
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import com.google.gson.Gson
import com.tools.pay.entity.User
import com.tools.pay.utils.PayUtils
import account.AccountManager

object UserStore {
    var app: Application? = null
    var prefs: SharedPreferences? = null

    init {
        AccountManager
        PayUtils.isSupportHuaweiPay()
    }

    /**
     * Any exception, including an unset app or malformed JSON, yields null. A missing entry reads
     * as an empty string, which Gson turns into null.
     */
    fun getUser(): User? = try {
        val applicationContext = app!!.applicationContext
        val sp = prefs ?: applicationContext.getSharedPreferences("pay_conf", MODE_PRIVATE)
            .also {
                prefs = it
            }
        val k = sp.getString("k_u_if", "")
        Gson().fromJson<User>(k, User::class.java)
    } catch (_: Exception) {
        null
    }

    /**
     * Unlike getUser, this does not catch, so an unset app throws. apply writes asynchronously.
     */
    fun saveUser(user: User?) {
            val applicationContext = app!!.applicationContext
            val sp = prefs ?: applicationContext.getSharedPreferences("pay_conf", MODE_PRIVATE)
                .also {
                    prefs = it
                }
            val saveString = Gson().toJson(user)
            sp.edit().putString("k_u_if", saveString).apply()
    }


}
