/*
 * Stores SDK state as delegated properties in the private "pay_sdk" SharedPreferences file. Each
 * PrefProperty sends its reads and writes to a decoder and encoder function keyed by its key, with
 * booleans going through BooleanPrefReader and BooleanPrefWriter. The file is opened lazily
 * through PrefsProvider on first access, so PaySdk.context must be ready before any property is
 * used.
 */
package com.tools.pay

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

object PayPreferences {

    /**
     * The PrefsProvider object itself serves as the initializer. The default lazy mode
     * synchronizes the first access.
     */
    private val prefsLazy = lazy(PrefsProvider)
    val prefs: SharedPreferences get() = prefsLazy.value

    // Falls back to the property name when no key is given
    private class PrefProperty<V>(
        val key: String?,
        val decoder: (String) -> V,
        val encoder: (String, V) -> Unit
    ) : ReadWriteProperty<Any, V> {

        override fun getValue(thisRef: Any, property: KProperty<*>): V {
            return decoder(key ?: property.name)
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: V) {
            encoder(key ?: property.name, value)
        }

    }

    /**
     * A null default is read as false.
     */
    private fun booleanPref(
        owner: PayPreferences,
        key: String,
        default: Boolean?
    ) = PrefProperty(key, BooleanPrefReader(owner, default), BooleanPrefWriter(owner))

    private fun stringPref(
        owner: PayPreferences,
        target: PayPreferences,
        key: String
    ) = PrefProperty(key, PreferenceReader(target, null), PreferenceWriter(target))

    private class BooleanPrefReader(
        private val owner: PayPreferences,
        private val default: Boolean?
    ) : Function1<String, Boolean> {

        // For example, isVip reads false and isFirstOpen reads true when their keys have never
        // been written.
        override fun invoke(k: String): Boolean = owner.prefs.getBoolean(k, default ?: false)

    }

    private class BooleanPrefWriter(private val owner: PayPreferences) : Function2<String, Boolean, Unit> {

        override fun invoke(k: String, booleanValue: Boolean) {
            // apply writes to disk in the background, but the next read in this process already
            // sees the new value.
            owner.prefs.edit().putBoolean(k, booleanValue).apply()
        }

    }

    /**
     * Reads true until something writes false.
     */
    var isFirstOpen by booleanPref(this, "k_isfstop", true)

    private var isRegistered by booleanPref(this, "k_hasregis", null)

    var isVip by booleanPref(this, "k_isvpi", null)

    var isLogin by booleanPref(this, "k_islgin", null)

    private var pushDeviceToken by stringPref(this, this, "k_pualdtk")

    var notificationSwitch by booleanPref(this, "k_notienble", true)

    var deviceToken by stringPref(this, this, "k_pdtk")

    var userId by stringPref(this, this, "k_uid")

    var isNewUser by booleanPref(this, "k_newuser", false)

    var businessUserId by stringPref(this, this, "k_busuid")

    fun getBusinessUserId2(): String? = businessUserId

    fun setHasRegister(z: Boolean) {
        this.isRegistered = z
    }

    /**
     * isRegistered is private, so setHasRegister and this getter are its only access from outside.
     */
    fun getHasRegister2(): Boolean = isRegistered

    /**
     * Entries are keyed "k_custom_" plus s, and a null s yields "k_custom_null". A null map
     * removes the entry instead of storing it.
     */
    fun saveCustomData(s: String?, map: Map<String, Any?>?) {
        if (map != null) {
            this.prefs.edit().putString("k_custom_" + s, GsonProvider.gson().toJson(map)).apply()
        } else {
            this.prefs.edit().remove("k_custom_" + s).apply()
        }
    }

    private object PrefsProvider : Function0<SharedPreferences> {
        /**
         * MODE_PRIVATE limits the file to this app.
         */
        override fun invoke(): SharedPreferences = PaySdk.context.getSharedPreferences("pay_sdk", Context.MODE_PRIVATE)
    }

}
