/*
 * Lowers the column count typed in a settings header by one, keeping it at or above 2. It reads
 * the edit text, with an empty field read as 0, and shows a toast at the lower limit. Otherwise it
 * writes the new value back into the field and the title and reports it through onChanged.
 */
package app.layoutconfig

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.quarolia.zsxc.R
import com.quarolia.shot.LayoutAdapter
import com.quarolia.shot.SettingItem

class DecrementClickListener(
    private val holder: LayoutAdapter.HeaderViewHolder,
    private val inputMethodManager: InputMethodManager,
    private val item: SettingItem.Header,
    private val onChanged: ((Int) -> Unit)?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.binding.let { binding ->
            val text = binding.inputEdit.text.toString()
            val count = (if (text.isEmpty()) "0" else text).toInt()
            // Hide the keyboard once the value is outside the editable range
            if (count !in 2..20) {
                inputMethodManager.hideSoftInputFromWindow(binding.inputEdit.windowToken, 0)
            }
            // Example: 3 becomes 2, while 2 or below, including an empty field, only shows the
            // toast and changes nothing.
            if (count <= 2) {
                Toast.makeText(holder.itemView.context,
                    holder.itemView.context.getString(R.string.layout_warning_min_limit,
                        2.toString()),
                    Toast.LENGTH_SHORT).show()
            } else {
                val newCount = count - 1
                binding.inputEdit
                    .setText(newCount.toString())
                // setText moves the cursor, so it is put back after the digits only while the
                // keyboard is flagged as shown.
                if (item.onKeyboardShow) {
                    binding.inputEdit.setSelection(binding.inputEdit.text.length)
                }
                binding.titleText.text = holder.itemView.context.getString(R.string.layout_column_text,
                    newCount.toString())
                onChanged?.invoke(newCount)
            }
        }
    }
}
