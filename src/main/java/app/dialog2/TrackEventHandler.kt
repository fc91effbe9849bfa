/*
 * Adapts a four-argument event callback to ReportManager, sending params and value as a one-entry
 * map under the key, with a mapped report type.
 */
package app.dialog2

import geo.ReportData
import geo.ReportManager

object TrackEventHandler : (String, String, String, Int) -> Unit {

    override fun invoke(key: String, params: String, value: String, type: Int) {
        val data = ReportData(params, value)
        // Report category code for the given type
        val reportType = when (type) {
            // Example: type 0 reports as 2, type 1 as 1, and any other type, such as 5, as 3.
            0 -> 2
            1 -> 1
            else -> 3
        }
        ReportManager.trackExtendedEvent(reportType, mapOf(data.params to data.value), key)
    }
}
