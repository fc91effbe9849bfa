/*
 * Full-width, non-cancelable dialog that shows a product's membership notice with protocol links.
 * onCreate reads drawables, colors and protocol strings from the themeRes style through the
 * ProtocolDialogTheme attributes, falling back to fixed defaults, and then applies them to the
 * binding. Because of this, themeRes must be set before the dialog is first shown, and any value
 * assigned to the styled fields beforehand is overwritten in onCreate. For a subscription product
 * with a nonzero subscribe price, the SKU and a MemberNoticeSpanBuilder go to
 * PaySdkManager.getAutoSubPrice; otherwise a fixed notice with one tappable service protocol link
 * is built in place.
 */
package app.dialog3

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.WindowManager
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.ui.sub.DualRootBinding
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.bean.ProductEntity
import listeners.IndexedClickListener
import app.ui.listeners.RouterClickListener
import app.subscribe.ui.MemberNoticeBindingFactory
import app.subscribe.ui.MemberNoticeSpanBuilder
import app.subscribe.ui.ProtocolSpan

class ProtocolDialog(
    context: Context,
    val product: ProductEntity,
    val onConfirm: () -> Unit
) : Dialog(context, R.style.SubDialogStyle) {

    var closeIcon: Drawable? = null
    var background: Drawable? = null
    /**
     * Created on first access, which is the setContentView call in onCreate; the factory receives
     * this dialog.
     */
    val binding: DualRootBinding by lazy(MemberNoticeBindingFactory(this))

    /**
     * Read only in onCreate, so a change made after the dialog is created has no effect.
     */
    var themeRes = R.style.MemberNoticeDialog

    var titleColor = Color.BLACK

    /**
     * These start values equal the onCreate fallbacks, so a theme without the attribute leaves
     * them unchanged.
     */
    var subLinkColor = 0xFF0660FC.toInt()

    var subTextColor = 0xFF7E7975.toInt()

    var buttonBackground: Drawable? = null

    var buttonTextColor = Color.BLACK

    var source = ""
    /**
     * Filled from the theme in onCreate and left empty when the attribute is absent.
     */
    var serviceProtocol = ""
    var renewalProtocol = ""

    fun getStringRes(@StringRes resId: Int): String {
        return context.getString(resId)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootLayout)
        // Every attribute read must happen before the recycle call below, because a recycled
        // TypedArray cannot be read.
        val typedArray = context.theme.obtainStyledAttributes(
            themeRes,
            R.styleable.ProtocolDialogTheme
        )
        closeIcon = typedArray.getDrawable(R.styleable.ProtocolDialogTheme_closeIcon)
            ?: AppCompatResources.getDrawable(context, R.drawable.ic_dialog_close)

        background = typedArray.getDrawable(R.styleable.ProtocolDialogTheme_background)
            ?: AppCompatResources.getDrawable(context, R.drawable.bg_white_radius_16)

        titleColor = typedArray.getColor(R.styleable.ProtocolDialogTheme_titleColor, Color.BLACK)
        subLinkColor =
            typedArray.getColor(
                R.styleable.ProtocolDialogTheme_subLinkSpanColor,
                Color.parseColor("#FF0660FC")
            )
        subTextColor =
            typedArray.getColor(
                R.styleable.ProtocolDialogTheme_subProtocolTextColor,
                Color.parseColor("#FF7E7975")
            )
        buttonBackground =
            typedArray.getDrawable(R.styleable.ProtocolDialogTheme_buttonBackground)
                ?: ColorDrawable(Color.WHITE)
        buttonTextColor =
            typedArray.getColor(R.styleable.ProtocolDialogTheme_buttonTextColor, Color.BLACK)
        serviceProtocol = typedArray.getString(R.styleable.ProtocolDialogTheme_vipServiceProtocol)
            ?: ""
        renewalProtocol = typedArray.getString(R.styleable.ProtocolDialogTheme_vipRenewalProtocol)
            ?: ""
        typedArray.recycle()
        // Back presses and outside touches do nothing; the close icon and button listeners set
        // below are the exits wired here.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.apply {
            setWindowAnimations(R.style.show_bottom_in_out)
            // Reassigning attributes is what makes the window apply the new full-screen width.
            attributes = attributes.also {
                it.width = WindowManager.LayoutParams.MATCH_PARENT
            }
        }
        binding.secondaryLayout.background = background
        binding.imageView.setImageDrawable(closeIcon)
        binding.labelOne.setTextColor(titleColor)
        binding.labelThree.setTextColor(subTextColor)
        binding.labelTwo.background = buttonBackground
        binding.labelTwo.setTextColor(buttonTextColor)

        binding.imageView.setOnClickListener(
            IndexedClickListener(1, this)
        )
        binding.labelTwo.setOnClickListener(
            RouterClickListener(this, 1)
        )
        val item = product
        // For example, a subscription product whose subscribePrice is 0 takes the else branch,
        // just like a non-subscription product.
        if (item.isSubProduct && item.sku.subscribePrice != 0L) {
            PaySdkManager.getAutoSubPrice(item.sku, MemberNoticeSpanBuilder(this))
        } else {
            var serviceProtocol = context.getString(R.string.string_protocol_vip_service)
            // The name is wrapped in 《》, and the same wrapped text is searched for in the
            // formatted string to find the span range.
            serviceProtocol = "《$serviceProtocol》"
            val string = context.getString(R.string.str_member_notice_bottom_forever, serviceProtocol)
            val spannableString = SpannableString(string)
            // str_member_notice_bottom_forever must include its argument; the span covers the
            // first occurrence of the wrapped name.
            val index = string.indexOf(serviceProtocol)
            val protocolSpan = ProtocolSpan(this, subLinkColor, 1)
            spannableString.setSpan(
                protocolSpan, index, index + serviceProtocol.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // A transparent highlight keeps a tapped link from tinting the text.
            binding.labelThree.highlightColor = ContextCompat.getColor(context, R.color.transparent)
            binding.labelThree.text = spannableString
            // Without this movement method, the spans in labelThree get no taps.
            binding.labelThree.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
