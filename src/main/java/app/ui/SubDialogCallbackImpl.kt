/*
 * Adapts the exit detainment dialog's callbacks onto the fragment's subCallback, adding the
 * fragment's source to pay events. When subCallback is null, onLogin returns false and every other
 * forward is skipped.
 */
package app.ui

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.bean.UserInfo
import com.base.subscribe.dialog.BaseSubDialog
import com.base.subscribe.module.product.MultProductFragment
import com.base.subscribe.module.product.dialog.VipExitDetainmentDialog

/**
 * SubDialogCallback for the exit detainment dialog — forwards the callbacks to the fragment's SubCallback.
 */
class SubDialogCallbackImpl(
    val fragment: MultProductFragment,
    val exitDialog: VipExitDetainmentDialog
) : BaseSubDialog.SubDialogCallback {
    /**
     * Dismissal needs no forwarding.
     */
    override fun onDismiss() {}

    override fun clickClose() {
        // Closing finishes the whole host activity, not only the dialog.
        exitDialog.activity?.finish()
    }

    override fun onLogin(): Boolean {
        return fragment.subCallback?.onLogin(true) ?: false
    }

    override fun clickPay(productEntity: ProductEntity) {
        val cb = fragment.subCallback ?: return
        cb.clickPay(fragment.source, productEntity)
    }

    override fun loginSuccess(userInfo: UserInfo) {
        fragment.subCallback?.loginSuccess(userInfo)
    }

    override fun payFailed(item: ProductEntity, errorCode: Int, errorMsg: String) {
        val cb = fragment.subCallback ?: return
        cb.payFailed(fragment.source, item, errorCode, errorMsg)
    }

    override fun paySuccess(item: ProductEntity?) {
        fragment.subCallback?.paySuccess(fragment.source, item)
        // The success dialog needs a product, so a null item is still reported to subCallback but
        // shows nothing.
        item?.let { MultProductFragment.showSuccessDialog(fragment, it) }
    }
}
