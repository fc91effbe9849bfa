package com.base.subscribe.dialog

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.subscribe.dialog.SkuQueryCoroutine
import com.base.subscribe.manager.SkuDataHolder
import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.bean.UserInfo
import com.tools.pay.entity.Sku
import kotlinx.coroutines.launch

/**
 * Subscription dialog of one page: it loads the skus of its page, keeps the product the user picked
 * and reports login and payment to callback.
 */
abstract class BaseSubDialog : DialogFragment() {

    interface SubDialogCallback {
        fun onDismiss()
        fun clickClose()
        fun onLogin(): Boolean
        fun clickPay(productEntity: ProductEntity)
        fun loginSuccess(userInfo: UserInfo)
        fun payFailed(item: ProductEntity, errorCode: Int, errorMsg: String)
        fun paySuccess(item: ProductEntity?)
    }

    var callback: SubDialogCallback? = null
    val skuList = mutableListOf<Sku>()
    var selectProduct: ProductEntity? = null

    abstract fun getPageName(): String

    abstract fun payChanelConfig(): PayChanelConfig

    /** The page whose skus this dialog sells. */
    open fun skuKey(): String = getPageName()

    companion object {
        /** Loads the dialog's skus ahead of showing it. */
        @JvmStatic
        fun prepare(dialog: BaseSubDialog) {
            ProcessLifecycleOwner.get().lifecycleScope.launch {
                SkuQueryCoroutine(null, dialog) {
                    // The page's default product, else its first one, is what the dialog sells.
                    val products = SkuDataHolder.mergeSkuList(dialog.skuKey(), false, dialog.skuList, dialog.payChanelConfig())
                    dialog.selectProduct = products.firstOrNull { it.isDefaultSelected } ?: products.firstOrNull()
                }.run()
            }
        }

        /** Closes the dialog if it is showing, also after the host saved its state. */
        @JvmStatic
        fun safeDismiss(dialog: BaseSubDialog) {
            if (dialog.isAdded) dialog.dismissAllowingStateLoss()
        }
    }
}
