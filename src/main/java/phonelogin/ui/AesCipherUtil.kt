/*
 * Encrypts and decrypts strings with AES in ECB mode with PKCS5 padding, using the UTF-8 bytes of
 * KHelper.INSTANCE.s1 as the key, and carries the ciphertext as Base64 text. Both directions
 * return null on null or blank input and on any failure, so bad Base64, a wrong key length or bad
 * padding all come back as null instead of an exception.
 */
package phonelogin.ui

import android.os.Build
import com.jy.khelper.utils.KHelper
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object AesCipherUtil {
    fun decryptAes(input: String?): String? {
        if (input == null || input.isBlank()) return null
        return try {
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            // AES accepts only 16, 24 or 32 key bytes; any other length makes init throw, which
            // yields null.
            val keySpec = SecretKeySpec(KHelper.INSTANCE.s1.toByteArray(Charsets.UTF_8), "AES")
            cipher.init(Cipher.DECRYPT_MODE, keySpec)
            // java.util.Base64 is only available from API 26
            val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Base64.getDecoder().decode(input)
            } else {
                android.util.Base64.decode(input, android.util.Base64.NO_WRAP)
            }
            // Plaintext bytes are read back as UTF-8, matching how encryptAes turns its input into
            // bytes.
            String(cipher.doFinal(data), Charsets.UTF_8)
        } catch (exception: Throwable) {
            null
        }
    }

    fun encryptAes(input: String?): String? {
        if (input == null || input.isBlank()) return null
        return try {
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            val keySpec = SecretKeySpec(KHelper.INSTANCE.s1.toByteArray(Charsets.UTF_8), "AES")
            cipher.init(Cipher.ENCRYPT_MODE, keySpec)
            val encrypted = cipher.doFinal(input.toByteArray(Charsets.UTF_8))
            // java.util.Base64 is only available from API 26
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Base64.getEncoder().encodeToString(encrypted)
            } else {
                android.util.Base64.encodeToString(encrypted, android.util.Base64.NO_WRAP)
            }
        } catch (exception: Throwable) {
            null
        }
    }
}
