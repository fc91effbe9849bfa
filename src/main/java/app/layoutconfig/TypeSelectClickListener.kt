/*
 * Forwards a ColumnRow choice and its list position to onSelected, ignoring clicks whose id equals
 * the selected one's.
 */
package app.layoutconfig

import android.view.View
import shotdata.ColumnRow

class TypeSelectClickListener(
    private val position: Int,
    private val selectedType: ColumnRow,
    private val type: ColumnRow,
    private val onSelected: ((Int, ColumnRow) -> Unit)?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (selectedType.id != type.id) {
            onSelected?.invoke(position, type)
        }
    }
}
