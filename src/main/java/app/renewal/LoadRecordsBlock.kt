package app.renewal

import android.view.View
import com.base.subscribe.module.renewal.frag.OpenRecordFrag
import com.tools.pay.PaySdk

/** Loads the user's subscribe records; a failed query shows the network error layout instead of the list. */
suspend fun LoadRecordsBlock(frag: OpenRecordFrag) {
    val records = runCatching { PaySdk.querySubscribeRecord() }.getOrNull()
    frag.binding?.headerBinding?.root?.visibility = if (records == null) View.VISIBLE else View.GONE
    frag.setRootVisible(records != null)
    if (records != null) frag.adapter?.setData(records)
}
