/*
 * Logs the import-last-data event, then passes the last-used data, which may be null, to
 * owner.applyWatermarkData.
 */
package app.watermark.edit

import geo.ReportManager
import app.watermark.model.WatermarkData

class ImportLastDataClick(
    private val owner: WatermarkEditDialog,
) : (WatermarkData?) -> Unit {
    override fun invoke(data: WatermarkData?) {
        ReportManager.trackEvent("ck_import_last_data")
        owner.applyWatermarkData(data)
    }
}
