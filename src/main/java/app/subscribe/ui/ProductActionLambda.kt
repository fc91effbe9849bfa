/*
 * One-argument callback whose behaviour is picked by a kind fixed at construction. Kind 0 swaps a
 * VipExpireDialog's selected product for its pay-channel entity. Kind 1 stores the incoming string
 * in a shared ObjectRef. Any other kind treats the argument as a loaded ProductEntity and fills a
 * SingleProductFragment's purchase screen. The target is kept as Any and cast per kind, so a
 * target of the wrong type throws ClassCastException when invoked.
 */
package app.subscribe.ui

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieDrawable
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.module.product.SingleProductFragment
import com.base.subscribe.module.product.dialog.VipExpireDialog
import app.util.AppHelpers
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import app.ui.BoldFontProvider
import app.subscribe.dialog.NetErrorDialog
import com.airbnb.lottie.TextDelegate
import kotlin.Unit

class ProductActionLambda(
    private val kind: Int,
    private val target: Any
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    /**
     * Kind 0 ignores the argument. Kind 1 needs a String. Other kinds need a ProductEntity or
     * null.
     */
    override fun invoke(arg: Any?) {
        when (kind) {
            // A null selectProduct, or a null result from createRealPayProductEntity, leaves the
            // current selection; a product whose sku is on channel 3 becomes the entity built for
            // channel 3.
            0 -> (target as VipExpireDialog).let { dialog ->
                val product = dialog.selectProduct
                // pay channel 1 is used when the product has no sku
                dialog.selectProduct = product?.createRealPayProductEntity(
                    product.sku?.payChannel ?: 1
                ) ?: product
            }

            // Lets a caller capture a value from a callback: afterwards the shared ref's element
            // holds the passed string.
            1 -> (target as kotlin.jvm.internal.Ref.ObjectRef<String>).also {
                it.element = arg as String
            }

            else -> (target as SingleProductFragment).let { fragment ->
                val product = arg as ProductEntity?
                fragment.dismissLoading()
                // A null product means loading failed, and the else branch shows NetErrorDialog
                // instead.
                if (product != null) {
                    // The icon shows only while AppHelpers reports the network as enabled.
                    fragment.binding?.iconImage?.visibility =
                        if (AppHelpers.netState().enabled) View.VISIBLE else View.GONE

                    // The sku comes from fragment.product, not from the argument. Without a sku,
                    // the title, animation and save-price text are left as they were.
                    val sku = fragment.product?.sku
                    if (sku != null) {
                        // Registers a timer tag for this sku on the single-product page, with
                        // SaveStartTimeAction.
                        PaySdkManager.getTimerTag(
                            sku,
                            PaySdkManager.PAGE_SINGLE,
                            SaveStartTimeAction
                        )

                        // Missing values fall back to empty strings, so the title and button label
                        // go blank instead of showing null.
                        val itemName = sku.detail ?: ""
                        val lottieText = fragment.product?.external?.btnText ?: ""
                        val savePrice = fragment.product?.external?.btnTag ?: ""
                        fragment.binding?.titleText?.text = itemName

                        // Loops the button animation forever at 1.4x speed and gives its text
                        // layers a bold font provider.
                        fragment.binding?.animationView?.apply {
                            setAnimation("lottie_sub_vip_blue_botton.json")
                            repeatCount = LottieDrawable.INFINITE
                            speed = 1.4f
                            playAnimation()
                            setFontAssetDelegate(BoldFontProvider())
                        }

                        // Every text layer in the animation shows the button label, whatever its
                        // original text.
                        fragment.binding?.animationView?.setTextDelegate(
                            object : TextDelegate(fragment.binding?.animationView) {
                                override fun getText(input: String): String = lottieText
                            }
                        )

                        // Only a non-empty tag makes the message view visible. Otherwise the view
                        // keeps its current visibility.
                        if (!TextUtils.isEmpty(savePrice)) {
                            fragment.binding?.messageText?.apply {
                                visibility = View.VISIBLE
                                text = savePrice
                            }
                        }
                    }

                    // Both protocol names must appear verbatim in the article string. If one is
                    // missing, indexOf gives -1 and setSpan throws for the negative start.
                    val msp = fragment.getString(R.string.sub_member_service_protocol)
                    val mrp = fragment.getString(R.string.sub_auto_renew_protocol)

                    // Builds "<centsToYuan of price><yuan string>/<renewalPeriod>". A null sku or
                    // price is passed as the string "null", and a null product makes !! throw.
                    val pp = StringBuilder()
                        .append(AppHelpers.centsToYuan(fragment.product?.sku?.subscribePrice.toString()))
                        .append(fragment.getString(R.string.string_yuan)).append("/")
                        .append(fragment.product!!.renewalPeriod).toString()

                    // The price text fills the article string's format argument.
                    val string = fragment.getString(R.string.sub_vip_single_article_str, pp)
                    val spanString = SpannableString(string)
                    val mi = string.indexOf(msp)
                    val ri = string.indexOf(mrp)

                    // The member-service name links to SingleProtocolClickListener and the
                    // auto-renew name links to AgreementLinkListener. Exclusive flags stop text
                    // typed at either edge from joining a link.
                    val protocolClickListener = SingleProtocolClickListener(fragment)
                    val renewalClickListener = AgreementLinkListener(fragment)
                    spanString.setSpan(protocolClickListener, mi, mi + msp.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spanString.setSpan(renewalClickListener, ri, ri + mrp.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                    // A transparent highlight hides the pressed-link background.
                    fragment.context?.let { context ->
                        fragment.binding?.buttonText?.highlightColor =
                            ContextCompat.getColor(context, R.color.transparent)
                    }

                    fragment.binding?.buttonText?.text = spanString
                    // The ClickableSpans receive taps only with LinkMovementMethod; without it the
                    // links show but do nothing.
                    fragment.binding?.buttonText?.let { textView ->
                        textView.movementMethod = LinkMovementMethod.getInstance()
                    }
                } else {
                    fragment.dismissLoading()
                    // With no context no dialog is shown, and the failure passes silently.
                    fragment.context?.let { context ->
                        NetErrorDialog(context, LoginViewFactory(0, fragment)).show()
                    }
                }
            }
        }
    }

    /**
     * Passing just the fragment selects the product-loaded behaviour, kind 2.
     */
    constructor(fragment: SingleProductFragment) : this(2, fragment)
}
