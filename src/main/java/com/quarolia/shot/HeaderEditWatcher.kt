/*
 * Converts each text change in a field into an integer, stores it in the header item's editValue
 * and passes it to an optional callback; the other two watcher methods do nothing.
 */
package com.quarolia.shot

import android.text.Editable
import android.text.TextWatcher

class HeaderEditWatcher(
    private val header: SettingItem.Header,
    private val onChanged: ((Int) -> Unit)?,
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        /* No-op */
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        /* No-op */
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s != null) {
            // Empty, non-numeric or out-of-range text, such as "" or "12a", becomes 0, so clearing
            // the field stores 0 rather than keeping the old number.
            val value = s.toString().toIntOrNull() ?: 0
            header.editValue = value
            onChanged?.invoke(value)
        }
    }
}
