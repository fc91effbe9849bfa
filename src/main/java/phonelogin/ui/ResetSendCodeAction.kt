/*
 * Re-enables the send-code text view and labels it with the fragment's retryEndTextRes, or with
 * the default phone-code string when that is null.
 */
package phonelogin.ui

import androidx.appcompat.widget.AppCompatTextView
import com.callaren.phonelogin.R
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag

class ResetSendCodeAction(
    private val textView: AppCompatTextView,
    private val verifyFrag: PlVerifyInputFrag
) : (() -> Unit) {
    override fun invoke() {
        textView.isEnabled = true
        textView.text = verifyFrag.getString(verifyFrag.retryEndTextRes ?: R.string.str_pl_et_phone_code_text)
    }
}
