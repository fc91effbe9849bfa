package action

/** Reads Android system properties (android.os.SystemProperties, hidden API, by reflection). */
object SplashSuccessAction {
    @JvmStatic
    fun readProperty(key: String): String? = try {
        Class.forName("android.os.SystemProperties").getMethod("get", String::class.java).invoke(null, key) as String?
    } catch (e: Exception) {
        null
    }
}
