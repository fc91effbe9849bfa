/*
 * Given a price string, builds the bottom notice text of a ProtocolDialog and makes its two
 * protocol titles clickable. Both titles are wrapped in 《》, passed into the
 * str_member_notice_bottom format together with the price and the product's renewal period, then
 * found again in the formatted text to place the spans. The finished SpannableString goes onto
 * binding.labelThree with link movement so the spans receive taps.
 */
package app.subscribe.ui

import android.text.Spanned
import android.text.method.LinkMovementMethod
import androidx.core.content.ContextCompat
import app.dialog3.ProtocolDialog
import com.base.subscribe.R
import android.text.SpannableString

class MemberNoticeSpanBuilder(
    private val dialog: ProtocolDialog
) : (String) -> Unit {
    override fun invoke(price: String) {
        with(dialog) {
            val vipServiceName = "《" + getStringRes(R.string.string_protocol_vip_service) + "》"
            val renewalName = "《" + getStringRes(R.string.string_protocol_renewal) + "》"
            val fullText = context.getString(
                R.string.str_member_notice_bottom,
                price,
                product.renewalPeriod,
                vipServiceName,
                renewalName
            )

            SpannableString(fullText).apply {
                // Spans rely on each wrapped title appearing in fullText; indexOf returns its
                // first occurrence.
                val renewalStart = fullText.indexOf(renewalName)
                val vipServiceStart = fullText.indexOf(vipServiceName)
                setSpan(
                    RenewalProtocolClick(dialog, subLinkColor),
                    renewalStart,
                    renewalStart + renewalName.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    VipProtocolClickListener2(dialog, subLinkColor),
                    vipServiceStart,
                    vipServiceStart + vipServiceName.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // A transparent highlight hides the press highlight when a link is tapped.
                binding.labelThree.highlightColor =
                    ContextCompat.getColor(context, R.color.transparent)
                binding.labelThree.text = this
                binding.labelThree.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }
}
