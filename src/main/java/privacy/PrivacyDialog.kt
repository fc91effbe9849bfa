/*
 * Modal confirmation dialog that shows the privacy text with three tappable links and calls
 * onAgree only when the agree button is pressed. onCreate inflates the view binding, sizes the
 * window and wires the close and agree buttons. It then builds the text by formatting a template
 * with three link labels and attaches one span over each label it finds. The span classes keep
 * this dialog so they can reach its context for colors and for launching the web view.
 */
package privacy

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import com.common.pay.R
import com.common.pay.databinding.DialogPrivacyConfirmBinding

class PrivacyDialog(context: Activity, val onAgree: () -> Unit) :
    Dialog(context, com.callaren.phonelogin.R.style.pl_customDialog) {

    private val binding by lazy {
        DialogPrivacyConfirmBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        setContentView(binding.root)
        // Width is four fifths of the screen; for example, 1080 px gives 1080 * 4 / 5 = 864 px,
        // and multiplying before dividing avoids integer truncation.
        window?.setLayout(context.resources.displayMetrics.widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.ivClose.setOnClickListener { dismiss() }
        binding.agree.setOnClickListener {
            // onAgree runs before dismiss, so the callback runs while the dialog is still showing.
            onAgree()
            dismiss()
        }
        val title = context.getString(R.string.syxjdk_title_hw_auth_agreement)
        val userAgreement = context.getString(R.string.syxjdk_app_w_u_a_u)
        val privacyPolicy = context.getString(R.string.syxjdk_app_w_p_p_u)

        val content =
            String.format(context.getString(R.string.privacy_dialog_content), title, userAgreement, privacyPolicy)

        val spannableString = SpannableString(content)

        // indexOf gives each label's first occurrence; if a label is missing it returns -1, and
        // the matching setSpan call then throws.
        val titleIndex = content.indexOf(title)
        val userAgreementIndex = content.indexOf(userAgreement)
        val privacyPolicyIndex = content.indexOf(privacyPolicy)

        val hwAuthSpan = HuaweiAuthSpan(this)
        val userAgreementSpan = UserAgreementSpan(this)
        val privacyPolicySpan = PrivacyPolicySpan(this)

        spannableString.setSpan(hwAuthSpan, titleIndex, titleIndex + title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            userAgreementSpan,
            userAgreementIndex,
            userAgreementIndex + userAgreement.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            privacyPolicySpan,
            privacyPolicyIndex,
            privacyPolicyIndex + privacyPolicy.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvInfo.text = spannableString
        // The movement method routes taps to the spans' onClick, and the transparent highlight
        // hides the pressed-link background.
        binding.tvInfo.movementMethod = LinkMovementMethod.getInstance()
        binding.tvInfo.highlightColor = Color.TRANSPARENT
    }

}
