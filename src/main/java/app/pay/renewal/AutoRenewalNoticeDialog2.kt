/*
 * Shows a notice dialog that the user cannot cancel and that spans the full width, with a message
 * chosen by Huawei pay support. It closes only through the confirm button.
 */
package app.pay.renewal

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.base.subscribe.PaySdkManager
import com.common.pay.R
import com.common.pay.databinding.DialogPayAutoRenewalNoticeBinding

class AutoRenewalNoticeDialog2(context: Context) : Dialog(context, R.style.DialogTheme) {
    private val binding by lazy { DialogPayAutoRenewalNoticeBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // The text is chosen each time onCreate runs: the Huawei renewal text when PaySdkManager
        // reports Huawei pay support, otherwise the other auto-subscribe text.
        binding.msg.text = binding.root.context.getString(
            if (PaySdkManager.isSupportHuaweiPay()) {
                R.string.pay_str_auto_renewal_hua_wei_info
            } else {
                R.string.pay_str_zfb_auto_sub_dialog_info
            }
        )

        // The width is set after setContentView, so the window attributes are not replaced by the
        // content setup.
        window?.also {
            val p = it.attributes
            p.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.attributes = p
        }

        binding.confirm.setOnClickListener {
            dismiss()
        }
    }
}
