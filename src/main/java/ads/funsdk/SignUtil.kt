package ads.funsdk

import java.security.MessageDigest

object SignUtil {
    /** Android id cached in memory. */
    var androidId: String? = null

    /** MD5 of the text, lowercase hex. */
    fun sign(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
