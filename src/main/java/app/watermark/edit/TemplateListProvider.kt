/*
 * Passes the owner's current edit-adapter rows to the supplied callback each time it is invoked.
 */
package app.watermark.edit

internal class TemplateListProvider(
    private val callback: (list: List<EditItem>) -> Unit,
    private val owner: WatermarkEditDialog,
) :
    () -> Unit {
    override fun invoke() {
        val items = owner.editAdapter.items
        callback(items)
    }
}
