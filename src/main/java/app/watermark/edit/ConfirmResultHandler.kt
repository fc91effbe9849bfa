/*
 * Receives the name-check result as a Boolean: true shows a short toast and keeps the dialog open,
 * while false passes the name to onConfirm and dismisses.
 */
package app.watermark.edit

import android.widget.Toast

class ConfirmResultHandler(
    private val dialog: WatermarkNameEditDialog,
    private val text: String
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        if (data as Boolean) {
            Toast.makeText(dialog.ownerContext, 2132017486, Toast.LENGTH_SHORT).show()
        } else {
            dialog.onConfirm?.invoke(text)
            dialog.dismiss()
        }
    }
}
