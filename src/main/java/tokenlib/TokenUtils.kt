/*
 * Returns a device token from the token_lib preferences. It creates a 32-character hex UUID, with
 * the dashes removed, when no token is stored or when refresh is true.
 */
package tokenlib

import android.content.Context
import java.util.UUID

// 设备token：首次生成后保存，之后一直使用同一个
object TokenUtils {
    fun getToken(context: Context, refresh: Boolean): String {
        val prefs = context.getSharedPreferences("token_lib", Context.MODE_PRIVATE)
        val saved = prefs.getString("token", null)
        if (saved != null && !refresh) return saved
        val token = UUID.randomUUID().toString().replace("-", "")
        prefs.edit().putString("token", token).apply()
        return token
    }
}
