/*
 * Asks the verify-code service to text a code to phoneNumber, framed by the fragment's showLoading
 * and hideLoading. Code 200 toasts success and starts the resend countdown. Any other code reports
 * an sms_login failure to the callback and toasts, and a missing result counts as a network error.
 * It calls requireContext, which throws if the fragment is detached, and shows toasts, so it must
 * run while the fragment is attached and on a thread that can show toasts.
 */
package phonelogin.ui

import android.widget.Toast
import kotlinx.coroutines.CancellationException
import api.OneKeyLoginService
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.callaren.phonelogin.data.OneKeyLoginRequestBean
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag

class SendVerifyCodeCoroutine(
    private val verifyFrag: PlVerifyInputFrag,
    private val phoneNumber: String?
) {
    suspend operator fun invoke() {
        verifyFrag.showLoading()
        val request = OneKeyLoginRequestBean()
        request.phoneNumber = phoneNumber
        ErrorLogger.log("PhoneLoginHelper", "get-verify:${request.phoneNumber}")
        // A null mRetrofit, a thrown exception, or a response without a message all end in the
        // network-error branch below.
        val result = try {
            PhoneLoginHelper.mRetrofit?.create(OneKeyLoginService::class.java)
                ?.sendVerifyCode(
                    PhoneLoginHelper.params.appId,
                    PhoneLoginHelper.params.appSecret,
                    "android",
                    8,
                    request
                )
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation still propagates; in that case hideLoading below
            // is not reached.
            throw e
        } catch (_: Exception) {
            null
        }
        ErrorLogger.log("PhoneLoginHelper", "getVerifyResultCode:${result?.message?.code ?: -100}")
        val message = result?.message
        if (result != null && message != null) {
            val code = message.code
            if (code == 200) {
                Toast.makeText(verifyFrag.requireContext(), R.string.str_pl_verify_suc, Toast.LENGTH_SHORT).show()
                verifyFrag.startVerifyCountDown()
            } else {
                PhoneLoginHelper.mPlCallback?.onLoginFailed("sms_login", code.toString(), message.messageInfo ?: "", "")
                if (code == 401) {
                    // A 401 with exactly empty messageInfo shows the too-short-interval toast; a
                    // null or non-empty one gets the generic failure toast.
                    if (message.messageInfo == "") {
                        Toast.makeText(
                            verifyFrag.requireContext(),
                            R.string.str_pl_verify_time_space_short_text,
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(verifyFrag.requireContext(), R.string.str_pl_verify_fail, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(verifyFrag.requireContext(), R.string.str_pl_verify_fail, Toast.LENGTH_SHORT).show()
                }
            }
        } else {
            Toast.makeText(verifyFrag.requireContext(), R.string.str_pl_verify_fail, Toast.LENGTH_SHORT).show()
            PhoneLoginHelper.mPlCallback?.onLoginFailed("sms_login", "-1", "net_err", "")
        }
        verifyFrag.hideLoading()
    }
}
