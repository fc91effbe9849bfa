/*
 * Shows a subscription notice with the price, the renewal period and two tappable protocol titles.
 * Each time the dialog starts it rebuilds this text from the product's sku and puts click spans
 * over both titles. It also sets the confirm button to ActionClickListener code 0, which runs
 * onCancel and then dismisses, and the cancel button to DialogClickListener code 0, which only
 * dismisses.
 */
package app.ui.listener

import android.app.Activity
import android.app.Dialog
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.base.subscribe.R
import com.base.subscribe.bean.ProductEntity
import app.subscribe.ui.ProtocolClickListener
import app.subscribe.ui.RenewalProtocolClickListener
import java.math.BigDecimal
import java.math.RoundingMode

class SubscribeAgreementDialog(context: Activity, product: ProductEntity) :
    Dialog(context, R.style.SubDialogStyle) {

    var onCancel: (() -> Unit)? = null

    val serviceText = ""
    val renewalText = ""

    val product = product

    override fun onStart() {
        super.onStart()

        val subRenewalNotice = findViewById<TextView>(R.id.sub_renewal_notice)
        val subConfirm = findViewById<View>(R.id.sub_confirm)
        val confirmCancel = findViewById<View>(R.id.sub_cancel)
        // The price is divided by 100 and cut to two decimals, rounding down: 1999 shows as 19.99
        // and 12345 as 123.45.
        val price = BigDecimal(product.sku.subscribePrice)
            .divide(BigDecimal(100), 2, RoundingMode.DOWN)

        var time = ""
        // A days value of -1 or 0 leaves the period blank; any other value shows renewalPeriod.
        if (product.sku.days != -1 && product.sku.days != 0) {
            time = product.renewalPeriod
        }

        val serviceText = "《${context.getString(R.string.string_protocol_vip_service)}》"
        val renewalText = "《${context.getString(R.string.string_protocol_renewal)}》"

        val sourceText = context.getString(
            R.string.str_member_notice_bottom,
            price,
            time,
            serviceText,
            renewalText
        )

        // 富文本最终展示
        val spannableString = SpannableString(sourceText)

        // Each span covers the whole bracketed title in the formatted text, so the format string
        // must contain both titles for indexOf to find a valid start.
        val renewalIndex = sourceText.indexOf(renewalText)
        val serviceIndex = sourceText.indexOf(serviceText)

        // 续费协议点击事件
        val renewalSpan = RenewalProtocolClickListener(this)

        // 《会员服务协议》点击事件
        val serviceSpan = ProtocolClickListener(this)

        // 为展示内容设置点击事件
        spannableString.setSpan(
            renewalSpan,
            renewalIndex,
            renewalIndex + renewalText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            serviceSpan,
            serviceIndex,
            serviceIndex + serviceText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The transparent highlight hides the colour flash on tap, and LinkMovementMethod is what
        // lets the spans receive taps.
        subRenewalNotice?.highlightColor = ContextCompat.getColor(context, R.color.transparent)
        subRenewalNotice?.text = spannableString
        subRenewalNotice?.movementMethod = LinkMovementMethod.getInstance()

        subConfirm?.setOnClickListener(ActionClickListener(0, this))
        confirmCancel?.setOnClickListener(DialogClickListener(0, this))
    }
}
