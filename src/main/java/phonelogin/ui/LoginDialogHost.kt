/*
 * Builds the agreement dialog. ViewFactoryAction with kind 2 supplies a LoginVerifyBinding whose
 * root becomes the content, and the info text gets two clickable links. Cancel only dismisses,
 * while agree dismisses and then runs onAgree.
 */
package phonelogin.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import androidx.core.content.ContextCompat
import app.subscribe.ui.ViewFactoryAction
import com.callaren.phonelogin.R
import kotlin.jvm.internal.Ref
import phone.login.LoginVerifyBinding

/** Asks to accept the agreements before a login; its text links both agreements; agree runs [onAgree]. */
class LoginDialogHost(context: Context, private val onAgree: () -> Any) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if kind 2 yields a binding of another type.
        val binding = ViewFactoryAction(this, 2)() as LoginVerifyBinding
        setContentView(binding.root)
        // The two names are kept in Ref holders, which the link listeners receive.
        val privacy = Ref.ObjectRef<String>().apply { element = context.getString(R.string.str_pl_privacy_policy) }
        val protocol = Ref.ObjectRef<String>().apply { element = context.getString(R.string.str_pl_str_protocol) }
        // Each name is wrapped in 《》, but the spans below cover only the name. For example, the
        // name "Privacy" inside 《Privacy》 is linked without the brackets.
        val text = context.getString(R.string.str_pl_code_verify_user_info, "《${privacy.element}》", "《${protocol.element}》")
        val color = ContextCompat.getColor(context, R.color.color_2782FF)
        binding.tvInfo.text = SpannableString(text).apply {
            // The span starts where the name first occurs in the whole text.
            val p = text.indexOf(privacy.element)
            setSpan(ProtocolLinkClickListener2(color, this@LoginDialogHost, privacy), p, p + privacy.element.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            val u = text.indexOf(protocol.element)
            setSpan(ProtocolLinkClickListener(color, this@LoginDialogHost, protocol), u, u + protocol.element.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Without LinkMovementMethod, taps on the spans would not reach their click listeners.
        binding.tvInfo.movementMethod = LinkMovementMethod.getInstance()
        binding.cancel.setOnClickListener { dismiss() }
        binding.agree.setOnClickListener {
            // The dialog is dismissed before onAgree runs, so it is already gone when the login
            // goes on.
            dismiss()
            onAgree()
        }
    }
}
