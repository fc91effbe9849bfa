/*
 * Rewrites OkHttp traffic for the listed hosts when a key is present. intercept marks the request
 * with a header and swaps its body for Base64 text of the AES ciphertext. After the call, it turns
 * the Base64 answer body back into plain bytes served as JSON. crypt handles both directions with
 * the one key.
 */
package encryption

import app.config.LogParams
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer

/**
 * For requests to [hosts]: with a [key], the body goes AES-encrypted (Base64) and the answer is
 * decrypted back; without one, requests go as they are.
 */
class EncryptionInterceptor(
    private val hosts: Set<String>,
    private val logParams: LogParams,
    private val key: ByteArray?
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // A null key or any other host skips every rewrite, headers included.
        if (key == null || request.url.host !in hosts) return chain.proceed(request)
        val builder = request.newBuilder().header("Encrypt", "1")
        request.body?.let { body ->
            val plain = Buffer().also { body.writeTo(it) }.readByteArray()
            val sent = Base64.getEncoder().encodeToString(crypt(Cipher.ENCRYPT_MODE, plain))
            builder.method(request.method, sent.toRequestBody("text/plain".toMediaType()))
        }
        val response = chain.proceed(builder.build())
        // A response without a body is passed on untouched; any other body must be valid Base64
        // ciphertext, or decoding throws out of intercept.
        val body = response.body ?: return response
        val answer = crypt(Cipher.DECRYPT_MODE, Base64.getDecoder().decode(body.string()))
        EncryptionHelper.log(logParams.tag, "decrypted ${request.url.encodedPath}")
        return response.newBuilder().body(answer.toResponseBody("application/json".toMediaType())).build()
    }

    private fun crypt(mode: Int, data: ByteArray): ByteArray =
        Cipher.getInstance("AES/ECB/PKCS5Padding").apply { init(mode, SecretKeySpec(key, "AES")) }.doFinal(data)
}
