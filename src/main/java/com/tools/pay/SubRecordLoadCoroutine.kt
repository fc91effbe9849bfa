/*
 * Fetches the subscription records and replaces activity.records with them, using an empty list
 * when the query returns null. It then sets a new SubRecordAdapter on the list and shows the empty
 * view only when there are no records.
 */
package com.tools.pay

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tools.pay.ui.SubRecordActivity

class SubRecordLoadCoroutine(
    private val activity: SubRecordActivity
) {

    suspend fun run() {
        val list = PaySdk.querySubscribeRecord() ?: emptyList()
        activity.records.clear()
        activity.records.addAll(list)
        activity.findViewById<RecyclerView>(R.id.recycler_view).apply {
            adapter = activity.SubRecordAdapter()
        }
        activity.findViewById<View>(R.id.empty).apply {
            visibility = if (activity.records.isEmpty()) View.VISIBLE else View.GONE
        }
    }
}
