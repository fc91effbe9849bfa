/*
 * Sends the phone number and code to the login service, then reports the outcome to the login
 * callback. No response counts as a network failure ("net_err", code "-1"). Code 200 counts as
 * success and closes the login pages, and any other code shows a toast and reports that code.
 */
package phonelogin

import android.widget.Toast
import kotlin.coroutines.cancellation.CancellationException
import api.OneKeyLoginService
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.callaren.phonelogin.data.OneKeyLoginRequestBean
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag
import phonelogin.ui.ErrorLogger

/** Logs in with the phone number and the SMS code; on success the login pages close. */
class SubmitVerifyCodeCoroutine(
    private val verifyFrag: PlVerifyInputFrag,
    private val phoneNumber: String,
    private val code: String
) {
    suspend operator fun invoke() {
        verifyFrag.showLoading()
        val request = OneKeyLoginRequestBean()
        request.phoneNumber = phoneNumber
        request.verifyCode = code
        val result = try {
            // A null mRetrofit also gives a null result, so an unset client is treated like a
            // network error.
            PhoneLoginHelper.mRetrofit?.create(OneKeyLoginService::class.java)
                ?.login(PhoneLoginHelper.params.appId, PhoneLoginHelper.params.appSecret, "android", 9, request)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that the coroutine really stops. Any other exception
            // becomes null below.
            throw e
        } catch (_: Exception) {
            null
        }
        // When no response arrived, -100 is logged in place of a code.
        ErrorLogger.log("PhoneLoginHelper", "submitVerifyResultCode:${result?.message?.code ?: -100}")
        // Loading is hidden before any of the three outcomes runs.
        verifyFrag.hideLoading()
        val message = result?.message
        when {
            message == null -> PhoneLoginHelper.mPlCallback?.onLoginFailed("sms_login", "-1", "net_err", "")
            message.code == 200 -> {
                PhoneLoginHelper.mPlCallback?.onLoginSuccess("sms_login")
                PhoneLoginHelper.closeLoginPage()
            }
            else -> {
                Toast.makeText(verifyFrag.requireContext(), R.string.str_pl_verify_fail, Toast.LENGTH_SHORT).show()
                PhoneLoginHelper.mPlCallback?.onLoginFailed("sms_login", message.code.toString(), message.messageInfo ?: "", "")
            }
        }
    }
}
