/*
 * Hosts a login page with no SMS code entry. It offers a close button, an agreement line with two
 * clickable links, a checkbox for accepting those agreements, and up to four alternative login
 * rows. onCreateView checks that every required view exists and builds the binding. onViewCreated
 * then styles those views from the style resource in PhoneLoginHelper.mPhoneStyleRes and wires
 * their listeners. The checkbox state lives in privacyChecked and is copied into
 * PhoneLoginHelper.setSmsPrivacyState on every change. Login and close actions go to
 * PhoneLoginHelper.mPlCallback, each tagged "sms_login".
 */
package com.callaren.phonelogin.page.fragment

import android.app.Activity
import android.content.res.TypedArray
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings

import app.util.AppHelpers
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.callaren.phonelogin.data.Bean
import com.callaren.phonelogin.widget.PlHideBordView

import phone.login.NoSmsBackCallback
import phone.login.PlNoSmsBinding

import phonelogin.ui.ButtonLazyFactory
import phonelogin.ui.LoginDialogHost
import phonelogin.ui.Logger2

class PlNoSmsFrag : Fragment(), Bean {
    /**
     * Assigned only after every required view is found in onCreateView. All later setup goes
     * through safe calls, so nothing runs against a missing binding.
     */
    var binding: PlNoSmsBinding? = null
    /**
     * Starts false on every new instance. Only togglePrivacyCheck sets it to true.
     * onHuaweiLoginClicked reads it to decide whether the privacy dialog is needed.
     */
    private var privacyChecked = false
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the view is returned to the fragment manager, which
        // attaches it itself.
        val view = inflater.inflate(R.layout.pl_frag_no_sms, container, false)
        // 逐个查找必需的控件，缺失时抛出异常
        var id = R.id.agreeInfo
        do {
            // Most lookups below only prove that a view exists and discard it. Just nine views are
            // kept for the binding.
            val agreeInfo = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: break
            id = R.id.clTopTitle
            ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: break
            id = R.id.close
            val close = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: break
            id = R.id.csBottomRoot
            ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: break
            id = R.id.flAli
            ViewBindings.findChildViewById<FrameLayout>(view, id) ?: break
            id = R.id.ivGoAliLogin
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: break
            id = R.id.ivGoHonorLogin
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: break
            id = R.id.ivGoHwLogin
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: break
            id = R.id.ivGoWxLogin
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: break
            id = R.id.llGoAliLogin
            val llGoAliLogin = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: break
            id = R.id.llGoHonorLogin
            val llGoHonorLogin = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: break
            id = R.id.llGoHwLogin
            val llGoHwLogin = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: break
            id = R.id.llGoWxLogin
            val llGoWxLogin = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: break
            id = R.id.llPhoneParent
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: break
            id = R.id.multipleIvAgree
            val multipleIvAgree = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: break
            // The layout's root must be a PlHideBordView. Any other type fails here with a
            // ClassCastException rather than the exception below.
            val root = view as PlHideBordView
            id = R.id.tvGoAliLogin
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: break
            id = R.id.tvGoHonorLogin
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: break
            id = R.id.tvGoHwLogin
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: break
            id = R.id.tvGoWxLogin
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: break
            id = R.id.tvTitle
            val tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: break
            id = R.id.viewHolder
            ViewBindings.findChildViewById<View>(view, id) ?: break
            // Arguments are positional and must follow the binding constructor's order.
            binding = PlNoSmsBinding(
                root, agreeInfo, close, llGoAliLogin, llGoHonorLogin,
                llGoHwLogin, llGoWxLogin, multipleIvAgree, tvTitle
            )
            return root
        } while (false)
        // Reached only through a break, and getResourceName yields the full "package:id/name" form
        // of the missing id.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroy() {
        // Cleared so that any later read on this instance sees the agreements as unaccepted.
        privacyChecked = false
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs first, so the back handler and login-row visibility are in place even if reading
        // the style attributes fails.
        initViews()
        // 获取自定义属性
        var attrs: TypedArray? = null
        try {
            // If the style cannot be resolved, the exception is swallowed and attrs stays null.
            // Every attribute use below then keeps the layout's own value.
            attrs = requireContext().obtainStyledAttributes(
                PhoneLoginHelper.mPhoneStyleRes, R.styleable.PhonePage
            )
        } catch (_: Exception) {
        }

        binding?.apply {
            attrs?.getDrawable(R.styleable.PhonePage_pn_back_icon)?.let {
                close.setImageDrawable(it)
            }
            val titleName = attrs?.getString(R.styleable.PhonePage_pn_no_sms_title_name)
            // checkTitle is true when the title is missing or blank, so only non-blank text
            // replaces the layout title. For example, "  " keeps the default.
            val checkTitle = titleName?.isBlank() ?: true
            if (!checkTitle) tvTitle.text = titleName
            attrs?.getColorStateList(R.styleable.PhonePage_pn_title_color)
                ?.let { tvTitle.setTextColor(it) }

            // 设置关闭按钮
            close.setOnClickListener {
                onCloseClicked(it)
            }

            // 设置隐私协议图标
            attrs?.getDrawable(R.styleable.PhonePage_pn_sel_img_state)?.let {
                multipleIvAgree.setImageDrawable(it)
            }

            // 处理隐私文本
            val privacyTextSize =
                attrs?.getDimension(R.styleable.PhonePage_pn_deal_text_size, AppHelpers.dp2px(12f).toFloat())
            // getDimension already returns pixels, for example 12dp becomes 36px at 3x density, so
            // the unit must be PX here. With attrs null the size is left as in the layout.
            privacyTextSize?.let { agreeInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, it) }

            val privacyTextColor =
                attrs?.getColorStateList(R.styleable.PhonePage_pn_deal_text_custom_color)
            privacyTextColor?.let { agreeInfo.setTextColor(it) }

            try {
                // Any exception while building the link text is swallowed. For instance, if a
                // wrapped link text does not appear in the formatted string, indexOf gives -1 and
                // setSpan throws, leaving the layout's text.
                applyPrivacyText(this, attrs)
            } catch (_: Exception) {
            }
            // Called after the checkbox drawable is set, so the selected state applies to the
            // styled image.
            updatePrivacyState()
        }
        // Recycled only after the last attribute read; safe call covers the null case.
        attrs?.recycle()
    }

    private fun initViews() {
        Logger2.log("PhoneLoginHelper", "initView")
        try {
            // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
            // Registration errors are ignored.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner, NoSmsBackCallback(this@PlNoSmsFrag)
            )
        } catch (_: Exception) {
        }
        binding?.apply {
            // Each row is shown only when the second value of its PhoneLoginHelper pair is true;
            // otherwise it takes no space.
            llGoHwLogin?.visibility =
                if (PhoneLoginHelper.mHuaweiBtnPair.second) View.VISIBLE else View.GONE
            llGoAliLogin?.visibility =
                if (PhoneLoginHelper.mAliBtnPair.second) View.VISIBLE else View.GONE
            llGoWxLogin?.visibility =
                if (PhoneLoginHelper.mWeiXinBtnPair.second) View.VISIBLE else View.GONE
            llGoHonorLogin?.visibility =
                if (!PhoneLoginHelper.mHonorBtnPair.second) View.GONE else View.VISIBLE

            // The handlers for the other three rows are private companion functions, reachable
            // here because the fragment is the companion's outer class.
            llGoHwLogin?.setOnClickListener { onHuaweiLoginClicked(it) }
            llGoHonorLogin?.setOnClickListener { onHonorLoginClicked(it) }
            llGoAliLogin?.setOnClickListener { onAliLoginClicked(it) }
            llGoWxLogin?.setOnClickListener { onWeiXinLoginClicked(it) }
        }
    }

    private fun updatePrivacyState() {
        // The selected flag drives the checkbox drawable's checked look, and the helper is told
        // the same value.
        binding?.multipleIvAgree?.isSelected = privacyChecked
        PhoneLoginHelper.setSmsPrivacyState(privacyChecked)

        binding?.multipleIvAgree?.setOnClickListener { togglePrivacyCheck(it) }

        // Keyboard changes are tracked in one of two ways. If AppHelpers reports that insets carry
        // the keyboard, a window-insets listener is put on the root. Otherwise the window's
        // keyboard listener is removed and then registered again.
        if (AppHelpers.insetsReportKeyboard(requireContext())) {
            binding?.root?.let {
                ViewCompat.setOnApplyWindowInsetsListener(it) { v, insets -> onIme(v, insets) }
            }
        } else {
            AppHelpers.removeKeyboardListener(requireActivity().window)
            val activity: Activity = requireActivity()
            AppHelpers.listenKeyboardHeight(activity.window) { _ -> binding }
        }
    }

    private fun applyPrivacyText(binding: PlNoSmsBinding, attrs: TypedArray?) {
        // A missing attribute falls back to the string resource. A blank value is then replaced by
        // the same resource via the activity, so the link text is never blank.
        val privacyPolicyText = attrs?.getString(R.styleable.PhonePage_pn_privacy_policy_text)
            ?: getString(R.string.str_pl_privacy_policy)
        val checkPrivacyPolicyText = privacyPolicyText.isBlank()
        val privacyPolicyTextRe = if (checkPrivacyPolicyText) requireActivity().getString(
            R.string.str_pl_privacy_policy
        ) else privacyPolicyText

        val privacyPolicyUrl = attrs?.getString(R.styleable.PhonePage_pn_privacy_policy_url)

        val protocolText = attrs?.getString(R.styleable.PhonePage_pn_user_agreement_text)
            ?: getString(R.string.str_pl_str_protocol)

        val checkProtocolText = protocolText.isBlank()
        val protocolTextRe =
            if (checkProtocolText) requireActivity().getString(R.string.str_pl_str_protocol) else protocolText
        val protocolUrl = attrs?.getString(R.styleable.PhonePage_pn_user_agreement_url)
        // The corner brackets become part of each link. For example, "Privacy" becomes
        // "《Privacy》", and its span covers all 9 characters.
        val privacyTextAll: String = "《${privacyPolicyTextRe}》"
        val protocolTextAll: String = "《${protocolTextRe}》"
        // Where each link appears depends entirely on the format resource's two placeholders.
        val agreeInfoString = requireActivity().getString(
            R.string.str_pl_code_verify_user_info,
            privacyTextAll,
            protocolTextAll
        )
        val spannableString = SpannableString(agreeInfoString)


        // indexOf returns the first match. If both link texts are equal, both spans start at the
        // same index and share a range.
        val privacyStartIndex = agreeInfoString.indexOf(privacyTextAll)
        val protocolStartIndex = agreeInfoString.indexOf(protocolTextAll)
        // The fallback colour is applied twice: as the attribute default, and again when attrs is
        // null.
        val agreeTextAreaColor = attrs?.getColor(
            R.styleable.PhonePage_pn_deal_text_url_area_color,
            ContextCompat.getColor(requireContext(), R.color.color_2782FF)
        )
            ?: ContextCompat.getColor(requireContext(), R.color.color_2782FF)
        // 设置隐私政策点击事件
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    clickPrivacy(privacyPolicyTextRe, privacyPolicyUrl)
                }

                // Overriding without calling super drops ClickableSpan's default underline, so
                // only the colour changes.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = agreeTextAreaColor
                }
            },
            privacyStartIndex,
            privacyStartIndex + privacyTextAll.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 设置服务条款点击事件
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    clickProtocol(protocolTextRe, protocolUrl)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = agreeTextAreaColor
                }
            },
            protocolStartIndex,
            protocolStartIndex + protocolTextAll.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.agreeInfo.apply {
            text = spannableString
            // ClickableSpan only receives taps when LinkMovementMethod is set, and the transparent
            // highlight hides the press flash.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }
    }


    /**
     * The page URL comes from PhoneLoginHelper.mProtocolParams.userAgreementUrl, and the title is
     * the link text shown to the user.
     */
    fun clickProtocol(text: String, userAgreeUrl: String?) {
        val bundle = Bundle().apply {
            putString(
                "url",
                PhoneLoginHelper.mProtocolParams.userAgreementUrl
            )
            putString(
                "title",
                text
            )
        }
        AppHelpers.openLoginWebPage(requireActivity(), bundle)
    }

    /**
     * The page URL comes from PhoneLoginHelper.mProtocolParams.privacyUrl, opened the same way as
     * clickProtocol.
     */
    fun clickPrivacy(text: String, privacyPolicyUrl: String?) {
        val bundle = Bundle().apply {
            putString(
                "url",
                PhoneLoginHelper.mProtocolParams.privacyUrl
            )
            putString(
                "title",
                text
            )
        }
        AppHelpers.openLoginWebPage(requireActivity(), bundle)
    }

    /**
     * With mShowPrivateDialogForHuawei false, the callback fires at once. When it is true, an
     * unaccepted checkbox shows LoginDialogHost instead of requesting login, built with
     * ButtonLazyFactory(1, this).
     */
    fun onHuaweiLoginClicked(view: View) {
        if (PhoneLoginHelper.mShowPrivateDialogForHuawei) {
            if (privacyChecked) {
                PhoneLoginHelper.mPlCallback?.onLoginDialogRequested("sms_login")
            } else {
                LoginDialogHost(
                    requireContext(),
                    ButtonLazyFactory(
                        1,
                        this@PlNoSmsFrag
                    )
                ).show()
            }
        } else
            PhoneLoginHelper.mPlCallback?.onLoginDialogRequested("sms_login")
    }

    /**
     * If onPageClosed throws, the exception is swallowed and finish is skipped, so the page stays
     * open.
     */
    private fun onCloseClicked(view: View) {
        try {
            PhoneLoginHelper.mPlCallback?.onPageClosed("sms_login")
            requireActivity().finish()
        } catch (_: Exception) {
        }
    }

    /**
     * The view's own selected flag is the source of truth. privacyChecked and the helper copy
     * whatever it becomes after flipping.
     */
    fun togglePrivacyCheck(view: View) {
        view.isSelected = !view.isSelected
        privacyChecked = view.isSelected
        PhoneLoginHelper.setSmsPrivacyState(privacyChecked)
    }

    companion object {
        /**
         * These static forwarders let code that holds only a fragment reference trigger the same
         * instance behaviour.
         */
        fun togglePrivacyCheck(frag: PlNoSmsFrag, view: View) = frag.togglePrivacyCheck(view)

        fun onHuaweiLoginClicked(frag: PlNoSmsFrag, view: View) = frag.onHuaweiLoginClicked(view)

        /**
         * Returns the insets unchanged, so they still reach child views. The keyboard height is
         * read only while the keyboard is visible.
         */
        private fun onIme(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            if (insets.isVisible(WindowInsetsCompat.Type.ime())) {
                val imeHeight: Int = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            }
            return insets
        }

        /**
         * These three handlers forward at once and never consult privacyChecked. A null
         * mPlCallback makes each click a no-op.
         */
        private fun onHonorLoginClicked(view: View) {
            PhoneLoginHelper.mPlCallback?.onHonorLogin("sms_login")
        }

        private fun onAliLoginClicked(view: View) {
            PhoneLoginHelper.mPlCallback?.onAliLogin("sms_login")
        }

        private fun onWeiXinLoginClicked(view: View) {
            PhoneLoginHelper.mPlCallback?.onWeChatLogin("sms_login")
        }
    }
}
