/*
 * Bottom-anchored notice dialog that states a product's billing terms. onCreateDialog makes the
 * window non-cancelable, full width, dimmed and animated; onCreateView inflates the binding;
 * onViewCreated then fills the message. For subscription products the message embeds two tappable
 * phrases whose spans call AccountManager actions, while other products get plain text with a
 * single phrase. A null product leaves the message as inflated.
 */
package com.common.pay.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.base.subscribe.base.SubBaseProtocolDialog
import com.base.subscribe.bean.ProductEntity
import com.common.pay.R
import com.common.pay.databinding.DialogRenewalProtocolBinding

class SubProtocolDialog(val product: ProductEntity?) : SubBaseProtocolDialog() {
    private var binding: DialogRenewalProtocolBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Neither the back key nor a tap outside closes the dialog.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.setDimAmount(0.6f)
        dialog?.window?.setGravity(Gravity.BOTTOM)
        val window = dialog?.window
        val params = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        params?.windowAnimations = R.style.show_bottom_in_out
        window?.attributes = params
        return dialog
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding =
            DialogRenewalProtocolBinding.inflate(inflater, container, false)
        // The binding was assigned on the previous line, so the non-null assertion holds here.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (product != null) {
            binding?.run {
                dialogMsg.run {
                    if (product.isSubProduct()) {
                        val string1 = getString(R.string.pay_string_app_protocol_vip_service)
                        val string2 = getString(R.string.pay_string_app_protocol_renewal)
                        val text = getString(
                            R.string.pay_str_member_notice_dialog_renewal, string1, string2
                        )
                        val spannableString = SpannableString(text)
                        // Spans go on the first match of each phrase in the formatted text, so
                        // both phrases must appear in it; a missing phrase gives -1, which setSpan
                        // rejects with an exception.
                        val index1 = text.indexOf(string1)
                        val index2 = text.indexOf(string2)
                        val vipServiceSpan = VipServiceClickSpan(
                            ContextCompat.getColor(this@run.context, R.color.pay_color_464749)
                        )
                        val renewalSpan = RenewalClickSpan(
                            ContextCompat.getColor(this@run.context, R.color.pay_color_464749)
                        )
                        // Each span covers exactly its phrase, for example a 4-character phrase
                        // found at index 10 covers 10 to 14, and exclusive ends keep text inserted
                        // at either edge outside it.
                        spannableString.setSpan(
                            vipServiceSpan, index1, index1 + string1.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        spannableString.setSpan(
                            renewalSpan, index2, index2 + string2.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        this@run.highlightColor = ContextCompat.getColor(
                            this@run.context, R.color.colorTranslate
                        )
                        this@run.text = spannableString
                        // LinkMovementMethod routes taps on the text to the spans' onClick;
                        // without it the spans would only colour the text.
                        this@run.movementMethod = LinkMovementMethod.getInstance()
                    } else {
                        val string1 = getString(R.string.pay_string_app_protocol_vip_service)
                        val text = getString(R.string.pay_str_member_notice_bottom_forever, string1)
                        this@run.text = text
                    }
                }
            }
        }
    }
}
