package callbacks

import app.watermark.model.WatermarkData
import com.quarolia.zsxc.watermark.MarkListActivity

/** A type or a recent template picked on the all-templates page goes back to Home. */
class AllTemplatesListener(private val activity: MarkListActivity) : (Int, WatermarkData?) -> Unit {
    override fun invoke(type: Int, data: WatermarkData?) {
        MarkListActivity.returnWatermark(activity, type, data)
    }
}
