/*
 * Reports a header type choice and its position through onSelected only when its id differs from
 * the selected type's, so reselecting does nothing.
 */
package app.layoutconfig

import android.view.View
import shotdata.HeadType

class HeadSelectClickListener(
    private val position: Int,
    private val selectedType: HeadType,
    private val type: HeadType,
    private val onSelected: ((Int, HeadType) -> Unit)?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (selectedType.id != type.id) {
            onSelected?.invoke(position, type)
        }
    }
}
