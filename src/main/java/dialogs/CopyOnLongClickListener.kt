/*
 * On a long press, shows a short toast, then puts the dialog's hotline on the clipboard as plain
 * text labeled with the package name.
 */
package dialogs

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast

class CopyOnLongClickListener(private val dialog: FeedbackDialog) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        Toast.makeText(dialog.context, dialog.context.getString(2132018054), Toast.LENGTH_SHORT).show()
        val context = dialog.context
        val clipBoard = context.getSystemService(Context.CLIPBOARD_SERVICE)
        val content = ClipData.newPlainText(context.packageName, dialog.hotline)
        (clipBoard as ClipboardManager).setPrimaryClip(content)
        // Returning true marks the long press as handled, so no ordinary click follows it.
        return true
    }
}
