package phonelogin.ui

import java.util.UUID

/** The device id sent to the login server ("adid"), made once and kept in PreferenceStore. */
object UdidCache {
    @Volatile
    var udid = ""

    /** kind tells the source ("2" the Android ID, "9" none), followed by a UUID made from the id, or a random one. */
    fun generate(kind: String, androidId: String): String {
        val uuid = if (androidId.isBlank()) UUID.randomUUID() else UUID.nameUUIDFromBytes(androidId.toByteArray())
        udid = kind + uuid.toString().replace("-", "")
        PreferenceStore.instance.preferences.edit().putString("key_udid", udid).apply()
        return udid
    }
}
