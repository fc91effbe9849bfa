/*
 * One class implements both callbacks, and target and payload are cast per branch, so mismatched
 * arguments throw ClassCastException. On the pay path, each unchecked click that finds no protocol
 * dialog showing builds a new one and stores it on the dialog.
 */
package app.subscribe.ui

import app.dialog3.ProtocolDialog
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.module.product.dialog.VipExitDetainmentDialog
import com.tools.pay.entity.Sku
import report.AppConfig
import report.DeviceUtils

/**
 * type 0: builds the price text from a [Sku] and hands it to a callback;
 * otherwise: handles the pay click of [VipExitDetainmentDialog].
 */
class DetainmentActionLambda(private val type: Int, private val target: Any?, private val payload: Any?) : (Any) -> Unit {

    override fun invoke(arg: Any) {
        when (type) {
            0 -> {
                val price = arg as String
                val sku = target as Sku?
                val text = StringBuilder().append(sku?.name).append(price)
                    .append(sku?.skuType).toString()
                @Suppress("UNCHECKED_CAST")
                (payload as ((String) -> Any?)?)?.invoke(text)
            }
            else -> {
                val dialog = target as VipExitDetainmentDialog
                if (dialog.binding.cbAgreement.isChecked) {
                    // payload must be a ProductEntity on this path; the pay channel comes from its
                    // sku.
                    val entity = payload as ProductEntity
                    val payChannel = entity.sku.payChannel
                    Logger2.debug("XhReport", "event = pay_click")
                    // The pay_click event is sent only from the main process; payment
                    // proceeds either way.
                    if (DeviceUtils.isMainProcess(AppConfig.context, AppConfig.processName())) {
                        AppConfig.reportEvent("pay_click", null, false)
                    }
                    dialog.pay(entity, payChannel)
                } else {
                    // Does nothing while a protocol dialog is already showing, so repeated taps do
                    // not stack dialogs.
                    if (dialog.protocolDialog?.isShowing != true) {
                        val product = dialog.selectedProduct
                        if (product != null) {
                            val context = dialog.context
                            if (context != null) {
                                // Built only when a product is selected and the dialog has a
                                // context. Otherwise any protocol dialog stored earlier is shown
                                // unchanged.
                                val protocolDialog = ProtocolDialog(context, product, VipExitSelectAction(dialog, product))
                                protocolDialog.source = dialog.source
                                dialog.protocolDialog = protocolDialog
                            }
                        }
                        dialog.protocolDialog?.show()
                    }
                }
            }
        }
    }
}
