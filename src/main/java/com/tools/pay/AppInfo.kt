/*
 * Stores a settable version name and hashes UTF-8 text to a lowercase hex MD5 string.
 */
package com.tools.pay

import java.security.MessageDigest

internal object AppInfo {
    var versionName: String? = null

    // md5 十六进制
    fun hash(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
