/*
 * Builds the About screen: a toolbar, two buttons that leave the screen, a tappable version label,
 * and two text views whose spans open web pages. initView reads binding, which only
 * createContentView assigns, so createContentView must run first or the lateinit access throws.
 * The privacy text is formatted from two string resources, and each term gets its own clickable
 * span that opens a WebViewActivity. The filing-number text is a single span over its full length.
 * requestCode decides whether the info button returns a result to the caller or simply goes back.
 */
package com.quarolia.zsxc

import android.content.Intent
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import app.clicks.ActionClickListener
import com.product.base.BaseTranslateStatusBarActivity
import com.product.base.ui.WebViewActivity
import com.quarolia.zsxc.databinding.ActivityAboutBinding

class AboutActivity : BaseTranslateStatusBarActivity() {
    /**
     * Nothing in this class assigns it, so unless a caller sets it, the info button takes the
     * plain back path.
     */
    var requestCode = DEFAULT_CODE

    /** Version-label taps counted by app.clicks.ActionClickListener(1): more than 5 toggle the test VIP. */
    var clickCount = 0
    lateinit var binding: ActivityAboutBinding

    override fun createContentView(): View {
        binding = ActivityAboutBinding.inflate(layoutInflater)
        return binding.getRoot()
    }

    override fun initView() {
        binding.toolbar.updateStatusBarHeight()
        binding.toolbar.setTitle(getString(R.string.app_about))
        binding.toolbar.setTitleTypeFace(Typeface.DEFAULT_BOLD)

        binding.linkText.setOnClickListener {
            onBackPressed()
        }

        // With a non-default requestCode, the caller receives RESULT_OK with that code under
        // key_request_code before this screen finishes. Otherwise the button behaves the same as
        // the link button.
        binding.infoText.setOnClickListener { view: View? ->
            if (requestCode != DEFAULT_CODE) {
                val result = Intent()
                result.putExtra("key_request_code", requestCode)
                setResult(RESULT_OK, result)
                finish()
            } else {
                onBackPressed()
            }
        }

        // The version label is a fixed literal and is not read from the package info, so it must
        // be edited by hand on each release.
        binding.appVersion.setText("V1.1.1")
        binding.appVersion.setOnClickListener(ActionClickListener(1, this))

        val title = getString(R.string.zsxc_app_w_p_p_u)
        val user = getString(R.string.zsxc_app_w_u_a_u)
        // zsxc_privacy_text is a format string that takes both terms. The spans below locate the
        // terms by position, so rewording the resource can misplace them.
        val text = getString(R.string.zsxc_privacy_text, title, user)
        val spannableString = SpannableString(text)
        // The privacy policy term is expected at the start of the text
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                WebViewActivity.startWithTitleRes(
                    this@AboutActivity,
                    R.string.zsxc_app_w_p_p_u,
                    "https://static.vendor.example/zsxcsyxj/privacy_policy.html"
                )
            }

            // Not calling super skips ClickableSpan's default link colour and underline. The term
            // is drawn in color_64B4FF with no underline and no shadow.
            override fun updateDrawState(ds: TextPaint) {
                ds.setColor(getResources().getColor(R.color.color_64B4FF))
                ds.clearShadowLayer()
            }
        }, 0, title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // indexOf returns the first match. If the agreement term is missing from the formatted
        // text, this is -1, and setSpan then throws on the negative start.
        val userIndex = text.indexOf(user, 0)
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                WebViewActivity.startWithTitleRes(
                    this@AboutActivity,
                    R.string.zsxc_app_w_u_a_u,
                    "https://static.vendor.example/zsxcsyxj/user_agreement.html"
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.setColor(getResources().getColor(R.color.color_64B4FF))
                ds.clearShadowLayer()
            }
        }, userIndex, userIndex + user.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.versionText.setText(spannableString)
        // LinkMovementMethod routes touches to the ClickableSpans. Without it the spans are drawn
        // but never receive clicks.
        binding.versionText.setMovementMethod(LinkMovementMethod.getInstance())

        // The whole filing-number string is one link, so its span runs from 0 to the string's
        // length.
        val appnumberStr = getString(R.string.zsxc_app_f_n)
        val numberSpannable: Spannable = SpannableString(appnumberStr)
        numberSpannable.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                //备案查询
                WebViewActivity.start(this@AboutActivity, "https://beian.miit.gov.cn", "")
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.setColor(getResources().getColor(R.color.color_64B4FF))
                ds.clearShadowLayer()
            }
        }, 0, appnumberStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.titleText.setText(numberSpannable)
        binding.titleText.setMovementMethod(LinkMovementMethod.getInstance())
    }

    companion object {
        /**
         * Sentinel for "no request code supplied"; the info button compares against it.
         */
        const val DEFAULT_CODE = 0
    }
}
