/*
 * One editable watermark property row in the edit list, holding its display text and flags.
 */
package app.watermark.edit

import android.net.Uri
import watermark.PropertyType

data class EditItem(
    val type: PropertyType,
    var isShow: Boolean,
    var text: String,
    val arrowShow: Boolean,
    var isModified: Boolean,
    var uri: Uri?,
    val isCloseable: Boolean,
)
