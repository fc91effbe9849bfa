/*
 * Turns a tapped edit row into a call to action with its type, the text after the colon and the
 * row's isModified flag.
 */
package app.watermark.edit

import watermark.PropertyType

internal class WatermarkItemClick(
    private val action: (type: PropertyType, prop: String, isCustom: Boolean) -> Unit,
) : (EditItem) -> Unit {
    override fun invoke(item: EditItem) {
        with(item) {
            // Splits at the full-width colon "："; when it is absent indexOf gives -1, so the whole
            // text is passed, e.g. "Weather：Sunny" gives "Sunny".
            val value = text.substring(text.indexOf("：") + 1)
            action.invoke(type, value, isModified)
        }
    }
}
