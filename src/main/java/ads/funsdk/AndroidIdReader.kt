/*
 * Reads the device's Android id from secure settings, or null when it has none.
 */
package ads.funsdk

import android.content.ContentResolver
import android.provider.Settings

object AndroidIdReader {
    fun read(resolver: ContentResolver): String? = Settings.Secure.getString(resolver, Settings.Secure.ANDROID_ID)
}
