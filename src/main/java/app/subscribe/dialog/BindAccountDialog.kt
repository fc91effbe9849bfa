/*
 * Shows an account-binding notice dialog whose title text holds one tappable span. Two labels
 * close it: one also runs the caller's dismissListener and one does not. The window gets extra
 * bottom padding.
 */
package app.subscribe.dialog

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import androidx.core.content.ContextCompat
import app.subscribe.ui.MemberNoticeClickListener
import app.subscribe.ui.SafeDialog
import app.ui.sub.TabItemBinding
import com.base.subscribe.R
import app.util.appContext

class BindAccountDialog(
    private val context: Context,
    val dismissListener: () -> Unit
) : SafeDialog(context, R.style.CustomDialog) {

    lateinit var viewBind: TabItemBinding
      set
      get

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBind = TabItemBinding.inflate(layoutInflater)
        setContentView(viewBind.rootFrame)

        val info = getContext().getString(R.string.string_vip_instruction)
        val str = getContext().getString(R.string.str_account_bind_info_title,info)
        val spanStr = SpannableString(str)
        // The formatted title must contain info; otherwise indexOf gives -1 and setSpan rejects
        // the range.
        val start = str.indexOf(info)
        spanStr.setSpan(
            MemberNoticeClickListener(this@BindAccountDialog),
            start,
            start + info.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // A transparent highlight keeps the tapped span from showing a coloured background.
        viewBind?.labelOne?.highlightColor = ContextCompat.getColor(getContext(),R.color.transparent)
        viewBind?.labelOne?.text = spanStr
        // ClickableSpan taps only reach the span when LinkMovementMethod is set on the TextView.
        viewBind?.labelOne?.movementMethod = LinkMovementMethod.getInstance()
        // Code 0 in ClickRouter calls dismissListener before dismissing, while code 0 in
        // ActionClickListener only dismisses.
        viewBind.labelThree.setOnClickListener(ClickRouter(this, 0))
        viewBind.labelTwo.setOnClickListener(ActionClickListener(0, this))

        // 设置 padding
        val paddingPx = (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, appContext.resources.displayMetrics) + 0.5f).toInt()
        // 20dp converted to pixels and rounded by adding 0.5 before truncation; at density 2.0
        // that is 40 + 0.5, giving 40px of bottom padding.
        window?.decorView?.setPadding(0, 0, 0, paddingPx)

    }
}
