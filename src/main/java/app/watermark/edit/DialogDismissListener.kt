/*
 * Reports the dismissal to owner.checkCallback with the dirty flag and current watermark; the !!
 * throws if currentWatermark is still null at dismissal.
 */
package app.watermark.edit

import android.content.DialogInterface

internal class DialogDismissListener(private val owner: WatermarkEditDialog) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        owner.checkCallback?.invoke(owner.isDirty, owner.currentWatermark!!)
    }
}
