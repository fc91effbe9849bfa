/*
 * Builds the login screen from theme attributes and wires its links and buttons. onCreate reads
 * logo, app name, link URLs, the agreement checkbox drawable and two colors from the theme set in
 * SubInitManager.subConfig.themeRes, falling back to defaults when an attribute is missing. It
 * then formats the agreement sentence with two bracketed titles, attaches a click listener span to
 * each, and hands clicks and back presses to the shared listener classes.
 */
package com.base.subscribe.module.login

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.subscribe.ui.ClickDispatcher
import app.subscribe.ui.PrivacyPolicyClickListener
import app.subscribe.ui.UserProtocolClickListener
import app.ui.listeners.ActionClickListener
import app.ui.listeners.InsetsPaddingListener
import app.ui.listeners.RouterClickListener
import app.ui.sub.ALiLoginBinding
import app.ui.sub.LoginBackPressCallback
import com.base.subscribe.R
import com.base.subscribe.SubInitManager
import app.util.AppHelpers

class ALiLoginActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any other view access; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: ALiLoginBinding

    var loginLogo: Drawable? = null
    var loginAgreeButton: Drawable? = null
    var appName: String = ""
    /**
     * Starts at the same gray that onCreate uses as the fallback when the theme sets no link
     * color.
     */
    var linkSpanColor: Int = 0xFF666666.toInt()

    var privacyUrl: String = ""
    var userProtocolUrl: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppHelpers.transparentStatusBar(window!!)

        viewBinding = ALiLoginBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        // All reads from this array must happen before the recycle call below, since a recycled
        // TypedArray must not be used again.
        val typedArray = theme.obtainStyledAttributes(SubInitManager.subConfig.themeRes, R.styleable.SubscribeTheme)
        val defaultIcon = typedArray.getDrawable(R.styleable.SubscribeTheme_loginLogo)
        this.loginLogo = defaultIcon

        val appName = typedArray.getString(R.styleable.SubscribeTheme_appName)
        this.appName = appName ?: ""

        val privacyUrl = typedArray.getString(R.styleable.SubscribeTheme_userPrivacyUrl)
        this.privacyUrl = privacyUrl ?: ""

        val userProtocolUrl = typedArray.getString(R.styleable.SubscribeTheme_userProtocolUrl)
        this.userProtocolUrl = userProtocolUrl ?: ""

        val agreeButton = typedArray.getDrawable(R.styleable.SubscribeTheme_loginAgreeButton)
        // A theme without this attribute gets the library's own selector drawable, so the checkbox
        // background is normally non-null.
        this.loginAgreeButton = agreeButton ?: getDrawable(R.drawable.ic_protocol_selector)

        val linkSpanColorRes = R.styleable.SubscribeTheme_subLinkSpanColor
        val linkSpanColor = typedArray.getColor(linkSpanColorRes, 0xFF666666.toInt())
        this.linkSpanColor = linkSpanColor

        // Falls back to a lighter gray than the link color, so links stand out from the
        // surrounding text by default.
        val protocolTextColor = typedArray.getColor(R.styleable.SubscribeTheme_subProtocolTextColor, 0xFF808080.toInt())

        typedArray.recycle()

        // The status bar was made transparent above, so the status view gets window insets through
        // this listener.
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.statusView, InsetsPaddingListener(viewBinding.statusView))

        viewBinding.appNameView.text = this.appName
        loginAgreeButton?.let {
            viewBinding.cbAgreement.setBackgroundDrawable(it)
        }

        val title1 = "《${getString(R.string.str_privacy_policy)}》"
        val title2 = "《${getString(R.string.str_user_protocol)}》"
        val agreeText = getString(R.string.str_login_protocol, title1, title2)

        val protocolSpan: SpannableString = SpannableString(agreeText)

        // Both titles must appear in the formatted text: indexOf gives -1 otherwise, and setSpan
        // rejects a negative start. With "Agree 《Privacy》…", title1 starts at 6 and is 9
        // characters long, so its span covers 6 to 15.
        val ppaStart: Int = agreeText.indexOf(title1)
        val upaStart: Int = agreeText.indexOf(title2)
        val ppa: PrivacyPolicyClickListener = PrivacyPolicyClickListener(this, this.linkSpanColor)
        val upa: UserProtocolClickListener = UserProtocolClickListener(this, this.linkSpanColor)

        protocolSpan.setSpan(ppa, ppaStart, ppaStart + title1.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        protocolSpan.setSpan(upa, upaStart, upaStart + title2.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // LinkMovementMethod highlights a tapped span; a transparent highlight hides that flash.
        viewBinding.bottomInfoView.highlightColor = ContextCompat.getColor(this, R.color.transparent)
        viewBinding.bottomInfoView.text = protocolSpan
        viewBinding.bottomInfoView.setTextColor(protocolTextColor)
        // Without this movement method, taps on the text are not routed to the spans set above.
        viewBinding.bottomInfoView.movementMethod = LinkMovementMethod.getInstance()

        // With no theme logo, the image view keeps whatever the layout gives it.
        loginLogo?.let {
            viewBinding.logoView.setImageDrawable(it)
        }

        viewBinding.backButton.setOnClickListener(ActionClickListener(0, this))
        viewBinding.bottomInfoView.setOnClickListener(RouterClickListener(this, 0))
        viewBinding.loginButton.setOnClickListener(ClickDispatcher(1, this))

        // Tied to this activity's lifecycle, so the callback is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, LoginBackPressCallback(this))
    }
}
