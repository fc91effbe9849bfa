/*
 * Shows a login consent dialog for ALiLoginActivity. It binds three text views by hand, reads the
 * app name and two document URLs from the configured subscribe theme, and turns the two bracketed
 * document titles in the info text into clickable spans. One label runs confirmCallback and then
 * dismisses; the other only dismisses. show skips finishing or destroyed activities and ignores a
 * bad window token.
 */
package app.ui.listeners

import android.app.Activity
import android.app.Dialog
import android.content.res.TypedArray
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.ui.sub.StatusItemBinding
import app.subscribe.ui.AgreementLinkListener
import app.subscribe.ui.ProtocolClickListener2
import com.base.subscribe.R
import com.base.subscribe.SubInitManager
import com.base.subscribe.module.login.ALiLoginActivity

class LoginAlertDialog(context: ALiLoginActivity) : Dialog(context, R.style.CustomDialog) {
    /**
     * Assigned only in onCreate; reading it before the dialog is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: StatusItemBinding
    var appName: String = ""
    /**
     * Invoked by the confirm label before the dialog dismisses; when null, the click just closes
     * the dialog.
     */
    var confirmCallback: (() -> Unit)? = null
    /**
     * Both URLs stay empty until onCreate reads them from the theme, and they stay empty if the
     * attribute is absent.
     */
    var privacyUrl: String = ""
    var protocolUrl: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = getLayoutInflater().inflate(R.layout.dialog_login_alter, null, false)
        // id of the view being looked up, reported if it is missing
        var missingId = R.id.tv_agree_login
        // Each lookup sets missingId before it runs, so a failed lookup leaves exactly that view's
        // id for the exception below.
        val agreeView = ViewBindings.findChildViewById<AppCompatTextView>(root, missingId)
        if (agreeView != null) {
            missingId = R.id.tv_cancel
            val cancelView = ViewBindings.findChildViewById<AppCompatTextView>(root, missingId)
            if (cancelView != null) {
                missingId = R.id.tv_login_dialog_info
                val infoView = ViewBindings.findChildViewById<AppCompatTextView>(root, missingId)
                if (infoView != null) {
                    StatusItemBinding(root as FrameLayout, agreeView, cancelView, infoView).also { this.viewBinding = it }
                    setContentView(this.viewBinding.rootFrame)
                    // Attributes come from the configured theme resource rather than the dialog's
                    // own style, and the TypedArray is recycled once the three strings are read.
                    val obtainStyledAttributes: TypedArray = getContext().getTheme().obtainStyledAttributes(SubInitManager.subConfig.themeRes, R.styleable.SubscribeTheme)
                    val string = obtainStyledAttributes.getString(R.styleable.SubscribeTheme_appName) ?: ""
                    this.appName = string
                    this.privacyUrl = obtainStyledAttributes.getString(R.styleable.SubscribeTheme_userPrivacyUrl) ?: ""
                    this.protocolUrl = obtainStyledAttributes.getString(R.styleable.SubscribeTheme_userProtocolUrl) ?: ""
                    obtainStyledAttributes.recycle()
                    setCanceledOnTouchOutside(false)
                    // Titles are wrapped in corner brackets so indexOf below matches the exact
                    // substring placed in the text. The format string takes the app name, then the
                    // protocol title, then the privacy title.
                    val str = "\u300a" + getContext().getString(R.string.str_privacy_policy) + "\u300b"
                    val str2 = "\u300a" + getContext().getString(R.string.str_user_protocol) + "\u300b"
                    val string2 = getContext().getString(R.string.str_login_dialog_info, string, str2, str)
                    val spannable = SpannableString(string2)
                    // Each span covers start to start plus length; a six-character title found at
                    // index 10 spans 10 to 16.
                    val indexOf = string2.indexOf(str, 0)
                    val indexOf2 = string2.indexOf(str2, 0)
                    val d1 = AgreementLinkListener(this)
                    val s0 = ProtocolClickListener2(this)
                    spannable.setSpan(d1, indexOf, str.length + indexOf, 33)
                    spannable.setSpan(s0, indexOf2, str2.length + indexOf2, 33)
                    // A transparent highlight colour keeps a tapped link from being painted.
                    // LinkMovementMethod is what lets the spans receive clicks.
                    this.viewBinding.labelThree.setHighlightColor(ContextCompat.getColor(getContext(), R.color.transparent))
                    this.viewBinding.labelThree.setText(spannable)
                    this.viewBinding.labelThree.setMovementMethod(LinkMovementMethod.getInstance())
                    this.viewBinding.labelTwo.setOnClickListener(DispatchClickListener(0, this))
                    this.viewBinding.labelOne.setOnClickListener(NavigationClickListener(this, 0))
                    return
                }
            }
        }
        // Reached only when a lookup returned null; for example, a layout lacking tv_cancel
        // reports tv_cancel's resource name.
        val resourceName = root.getResources().getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun show() {
        val context = getContext()
        if (context is Activity) {
            // Showing over a finishing or destroyed activity is skipped, and a BadTokenException
            // from a dead window is caught, so show never throws it.
            if (context.isFinishing() || context.isDestroyed()) {
                return
            }
        }
        try {
            super.show()
        } catch (e: WindowManager.BadTokenException) {
        }
    }
}
