/*
 * Ignores its own argument and acts on target according to kind, so target's real type must match
 * the kind it was built with.
 */
package app.subscribe.ui

import app.subscribe.dialog.NetErrorDialog

class DialogDismissAction(
    private val kind: Int,
    private val target: Any?,
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        // kind 0：重试并关闭对话框；其它：以 false 回调结果
        when (kind) {
            0 -> {
                with(target as NetErrorDialog) {
                    // onRetry runs, if set, before the dialog is dismissed.
                    onRetry?.invoke()
                    dismiss()
                }
            }
            else -> {
                (target as ((Boolean) -> Unit)?)?.invoke(false)
            }
        }
    }
}
