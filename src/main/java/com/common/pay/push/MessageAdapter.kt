/*
 * Shows push messages as plain text rows built in code. The owner fills the public messages list
 * and must call the matching notify method after changing it. Binding a row sets its title and
 * bold state, and binding the last row calls clickAction. A tap marks the message read and redraws
 * that row before calling onItemClick.
 */
package com.common.pay.push

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tools.pay.entity.PushMessage

/** Message rows (title, bold while unread); a tap opens the message. */
class MessageAdapter(private val onItemClick: (PushMessage) -> Unit) :
    RecyclerView.Adapter<MessageAdapter.Holder>() {
    val messages = mutableListOf<PushMessage>()

    /** Runs when the list end is reached: loads the next page. */
    var clickAction: () -> Unit = {}

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val text = TextView(parent.context)
        /**
         * 16dp converted to pixels; for example, at density 2.0 this is 32 px on each side.
         */
        val padding = (16 * parent.resources.displayMetrics.density).toInt()
        text.setPadding(padding, padding, padding, padding)
        text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return Holder(text)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val message = messages[position]
        holder.text.text = message.title
        holder.text.paint.isFakeBoldText = !message.isRead
        holder.text.setOnClickListener {
            message.isRead = true
            notifyItemChanged(position)
            onItemClick(message)
        }
        if (position == messages.size - 1) clickAction()
    }

    override fun getItemCount() = messages.size
}
