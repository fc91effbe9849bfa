/*
 * First SMS login page: the user enters a phone number, ticks the agreement and asks for a code.
 * onCreateView inflates the layout and wraps its views in a PhoneInputPage. onViewCreated restores
 * the tick from PhoneLoginHelper and wires clicks, back handling, a layout listener and the
 * agreement links. onChecked encrypts the number and asks the login server for a code in the
 * fragment's lifecycle scope; on code 200 it opens the code page, otherwise it shows a toast and
 * reports the failure. The companion functions carry out the get-code click, the agreement tick
 * and the switch to the other-logins page.
 */
package com.callaren.phonelogin.page.fragment

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import api.OneKeyLoginService
import app.listener.DispatchClickListener
import app.subscribe.dialog.ActionClickListener
import app.subscribe.ui.ColoredClickableSpan
import app.subscribe.ui.DeferredViewAction
import app.util.AppHelpers
import app.ui.listener.DialogClickListener
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.callaren.phonelogin.data.Bean
import com.callaren.phonelogin.data.OneKeyLoginRequestBean
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import phone.login.PhoneInputBackCallback
import phone.login.PhoneInputPage
import phonelogin.ui.AesCipherUtil
import phonelogin.ui.LoginDialogHost
import phonelogin.ui.PhoneInputLayoutListener

/** First page of the SMS login: the phone number; "get code" sends the code and opens PlVerifyInputFrag. */
class PlPhoneInputFrag : Fragment(), Bean {

    var binding: PhoneInputPage? = null
    /**
     * Both heights start at 0; updateLayout applies them as the root's height and the input area's
     * minimum height.
     */
    var rootHeight = 0
    var inputHeight = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.pl_frag_input_phone_layout, container, false)
        binding = PhoneInputPage(
            view, view.findViewById(R.id.llInputParent), view.findViewById(R.id.llInputArea),
            view.findViewById(R.id.etInputPhone), view.findViewById(R.id.btnGetVerify),
            view.findViewById(R.id.ivCheck), view.findViewById(R.id.tvOtherLogin), view.findViewById(R.id.ivClose)
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reports the page under the "sms_login" tag, the same tag the failures below use.
        PhoneLoginHelper.mPlCallback?.onLoginPageShown("sms_login")
        // Tied to the view lifecycle, so this back handler is removed along with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, PhoneInputBackCallback(this))
        val page = binding ?: return
        // The tick is shared with the one-key page through PhoneLoginHelper, so a tick given there
        // shows here.
        page.checkView.isSelected = PhoneLoginHelper.oneKeyPrivacyState
        page.checkView.setOnClickListener(DispatchClickListener(1, page, this))
        page.btnGetVerify.setOnClickListener(ActionClickListener(1, this))
        page.tvOtherLogin.setOnClickListener(DialogClickListener(4, this))
        page.ivClose.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        page.rootLayout.viewTreeObserver.addOnGlobalLayoutListener(PhoneInputLayoutListener(this, page))
        // The agreement line links both agreements to their pages, as the other-logins page does.
        val privacy = getString(R.string.str_pl_privacy_policy)
        val protocol = getString(R.string.str_pl_str_protocol)
        // Both titles are wrapped in 《》 and put into the agreement sentence; the spans below find
        // them in the result with indexOf.
        val text = getString(R.string.str_pl_code_verify_user_info, "《$privacy》", "《$protocol》")
        fun link(url: String, title: String) = object : ColoredClickableSpan(ContextCompat.getColor(requireContext(), R.color.color_2782FF)) {
            override fun onClick(widget: View) = AppHelpers.openLoginWebPage(requireActivity(), bundleOf("url" to url, "title" to title))
        }
        view.findViewById<TextView>(R.id.agreeInfo).apply {
            this.text = SpannableString(text).apply {
                // Each span covers only the title inside the brackets and opens its page with the
                // url and title in a bundle.
                setSpan(link(PhoneLoginHelper.mProtocolParams.privacyUrl, privacy), text.indexOf(privacy), text.indexOf(privacy) + privacy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(link(PhoneLoginHelper.mProtocolParams.userAgreementUrl, protocol), text.indexOf(protocol), text.indexOf(protocol) + protocol.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /** Keeps the panel at its first measured height, so the keyboard does not squeeze it. */
    fun updateLayout() {
        val page = binding ?: return
        // Applies the stored height as a fixed layout height and the stored input height as a
        // minimum.
        page.rootLayout.layoutParams = page.rootLayout.layoutParams.apply { height = rootHeight }
        page.inputLayout.minimumHeight = inputHeight
    }

    /** The agreement is accepted: send the code, then go on to the code page. */
    fun onChecked() {
        val phone = binding?.etInputPhone?.text?.toString()?.trim() ?: ""
        val entry = AesCipherUtil.encryptAes(phone)
        // A null or blank encryption result stops here, with no request and no message.
        if (entry.isNullOrBlank()) return
        // Asking for a code records the agreement as accepted for both login pages.
        PhoneLoginHelper.setSmsPrivacyState(true)
        lifecycleScope.launch {
            val request = OneKeyLoginRequestBean()
            request.phoneNumber = entry
            val result = try {
                PhoneLoginHelper.mRetrofit?.create(OneKeyLoginService::class.java)
                    ?.sendVerifyCode(PhoneLoginHelper.params.appId, PhoneLoginHelper.params.appSecret, "android", 8, request)
            } catch (e: CancellationException) {
                // Rethrown so the coroutine still stops when the fragment's lifecycle ends,
                // instead of the cancellation being reported as a network error.
                throw e
            } catch (_: Exception) {
                // Any other failure becomes null and is reported below as net_err.
                null
            }
            val message = result?.message
            // Only code 200 counts as sent; no response, no message or any other code takes the
            // failure branch.
            if (message?.code == 200) {
                // The code page receives the plain number, not the encrypted one.
                findNavController().navigate(R.id.plVerifyInputFrag, bundleOf(PlVerifyInputFrag.EXTRA_PHONE to phone))
            } else {
                Toast.makeText(requireContext(), R.string.str_pl_verify_fail, Toast.LENGTH_SHORT).show()
                if (message == null) {
                    // No message at all means the call failed or the reply carried none: reported
                    // with code -1.
                    PhoneLoginHelper.mPlCallback?.onLoginFailed("sms_login", "-1", "net_err", "")
                } else {
                    // The server answered with another code: that code and its text are passed on,
                    // the text defaulting to empty.
                    PhoneLoginHelper.mPlCallback?.onLoginFailed("sms_login", message.code.toString(), message.messageInfo ?: "", "")
                }
            }
        }
    }

    companion object {
        /** "Get code": without the agreement ticked, it is asked for first. */
        fun onViewClick(frag: PlPhoneInputFrag, view: View) {
            if (frag.binding?.checkView?.isSelected == true) {
                frag.onChecked()
            } else {
                LoginDialogHost(frag.requireContext(), DeferredViewAction(1, frag)).show()
            }
        }

        fun toOtherLoginPage(frag: PlPhoneInputFrag, view: View) {
            frag.findNavController().navigate(R.id.plNoSmsFrag)
        }

        /** The agreement tick. */
        fun handleClick(page: PhoneInputPage, frag: PlPhoneInputFrag, view: View) {
            // Flips the tick and copies the new state into the shared agreement flag.
            page.checkView.isSelected = !page.checkView.isSelected
            PhoneLoginHelper.setSmsPrivacyState(page.checkView.isSelected)
        }
    }
}
