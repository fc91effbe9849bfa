package encryption

import android.util.Log
import app.config.LogParams
import okhttp3.logging.HttpLoggingInterceptor

object EncryptionHelper {
    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}

/** Writes the encryption interceptors' lines under the tag of logParams. */
class EncryptionLogger(private val logParams: LogParams) : HttpLoggingInterceptor.Logger {
    override fun log(message: String) = EncryptionHelper.log(logParams.tag, message)
}
