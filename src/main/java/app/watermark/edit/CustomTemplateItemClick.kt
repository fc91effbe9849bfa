/*
 * Logs an analytics event tagged with the label for owner.lastTime when a custom template is
 * tapped, then applies the tapped data to the edit dialog.
 */
package app.watermark.edit

import label.FilterTypes
import geo.ReportManager
import app.watermark.model.WatermarkData

class CustomTemplateItemClick(
    private val owner: WatermarkEditDialog,
) : (WatermarkData) -> Unit {
    override fun invoke(data: WatermarkData) {
        ReportManager.trackTypedEvent(
            3,
            "ck_custom_template_item",
            "type",
            FilterTypes.labelOf(owner.lastTime),
        )
        owner.applyWatermarkData(data)
    }
}
