package app.watermark.edit

import filter.FilterTypes
import geo.ReportManager
import app.watermark.model.WatermarkData

internal class CustomTemplateItemClick(
    private val owner: WatermarkEditDialog,
) : (WatermarkData) -> Unit {
    override fun invoke(data: WatermarkData) {
        // The event's "type" parameter holds the filter type name of owner.lastTime.
        ReportManager.trackTypedEvent(
            3,
            "ck_custom_template_item",
            "type",
            FilterTypes.typeName(owner.lastTime),
        )
        owner.applyWatermarkData(data)
    }
}
