/*
 * A RecyclerView adapter over its own list of subscribe records; setData replaces the whole list
 * and redraws every row. Each row is a pay_sdk_sub_item showing the record's title, app name, VIP
 * start and end times, pay channel, pay time and transaction id. The refund group is hidden on
 * every row.
 */
package app.ui.sub

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.base.subscribe.R
import com.tools.pay.entity.SubscribeRecord

/** Rows of the renewal manager's open-record tab: one purchase per row. */
class OpenRecordAdapter(private val context: Context) : RecyclerView.Adapter<OpenRecordAdapter.Holder>() {
    private val records = mutableListOf<SubscribeRecord>()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<SubscribeRecord>) {
        // Clearing and then adding keeps the adapter's own list. Later changes to the caller's
        // list do not show until setData runs again, and an empty list clears every row.
        records.clear()
        records.addAll(list)
        // Any row may change, so the whole list is redrawn; the lint warning about that is
        // suppressed above.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = records.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context).inflate(R.layout.pay_sdk_sub_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val record = records[position]
        holder.title.text = record.title
        holder.app.text = record.appName
        holder.start.text = record.vipStartTimeStr
        holder.end.text = record.vipEndTimeStr
        holder.channel.text = record.channelStr
        holder.payTime.text = record.payTimeStr
        holder.order.text = record.transactionId
        holder.refund.visibility = View.GONE
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.sub_title)
        val app: TextView = view.findViewById(R.id.name)
        val start: TextView = view.findViewById(R.id.start_time)
        val end: TextView = view.findViewById(R.id.end_time)
        val channel: TextView = view.findViewById(R.id.pay_channel)
        val payTime: TextView = view.findViewById(R.id.pay_time)
        val order: TextView = view.findViewById(R.id.order)
        /**
         * Only its visibility is used, so any View type works here.
         */
        val refund: View = view.findViewById(R.id.refund_group)
    }
}
