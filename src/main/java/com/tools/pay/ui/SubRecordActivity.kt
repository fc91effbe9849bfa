/*
 * Lists the user's subscription records and lets each row request a refund. onCreate sets up the
 * screen and calls loadData, which runs SubRecordLoadCoroutine on the activity's lifecycle scope,
 * while SubRecordAdapter reads the shared records list by position. Tapping the refund button
 * either hands the record to the configured UI bridge's refund-contact callback or asks for
 * confirmation and calls PaySdk.refund. Dismissing the result dialog calls loadData again, so the
 * list is reloaded after every direct refund attempt.
 */
package com.tools.pay.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tools.pay.AlertDialogBuilder
import com.tools.pay.PaySdk
import com.tools.pay.SubRecordLoadCoroutine
import com.tools.pay.entity.SubscribeRecord
import com.tools.pay.R
import kotlinx.coroutines.launch

class SubRecordActivity : AppCompatActivity() {

    companion object {
        /**
         * FLAG_ACTIVITY_NEW_TASK is added when the context is not an Activity, because starting an
         * activity from an application or service context needs a new task.
         */
        fun start(context: Context) {
            val intent = Intent(context, SubRecordActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Looks up each row's views once per holder, so binding does no further lookups. refundGroup
     * shows or hides the whole refund section, while refundButton carries the status text and the
     * click handling.
     */
    class RecordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.sub_title)
        val startTime: TextView = itemView.findViewById(R.id.start_time)
        val endTime: TextView = itemView.findViewById(R.id.end_time)
        val appName: TextView = itemView.findViewById(R.id.name)
        val payChannelText: TextView = itemView.findViewById(R.id.pay_channel)
        val payTime: TextView = itemView.findViewById(R.id.pay_time)
        val transactionId: TextView = itemView.findViewById(R.id.order)
        val refundButton: TextView = itemView.findViewById(R.id.refund)
        val refundGroup: Group = itemView.findViewById(R.id.refund_group)
    }

    /**
     * Declared inner so it can read the activity's records and layoutInflater. Item count and each
     * bind come straight from that list, so the adapter must be notified whenever records changes.
     */
    inner class SubRecordAdapter : RecyclerView.Adapter<RecordViewHolder>() {

        override fun getItemCount(): Int {
            return records.size;
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordViewHolder {
            // attachToRoot is false because RecyclerView attaches the row itself.
            val inflate = layoutInflater.inflate(R.layout.pay_sdk_sub_item, parent, false)
            return RecordViewHolder(inflate)
        }

        override fun onBindViewHolder(holder: RecordViewHolder, position: Int) {
            val data = records[position]
            holder.title.text = data.title;
            holder.startTime.text = data.vipStartTimeStr;
            holder.endTime.text = data.vipEndTimeStr;
            holder.appName.text = data.appName;
            holder.payChannelText.text = data.channelStr;
            holder.payTime.text = data.payTimeStr;
            holder.transactionId.text = data.transactionId;

            //渠道0、1、5、8仅第一条订单显示退款，渠道7都显示
            //退款状态：0 退款中 1 退款成功 2 退款失败 3 申请退款 其他 会员已过期
            var showRefundButton = false
            // Channels other than 0, 1, 5, 7 and 8 keep the default of false, so their refund
            // section stays hidden. For example, channel 8 at position 2 is hidden, while channel
            // 7 at position 2 is shown.
            if (data.channel == 0 || data.channel == 1 || data.channel == 5) {
                showRefundButton = position == 0
            } else if (data.channel == 7) {
                showRefundButton = true
            } else if (data.channel == 8) {
                showRefundButton = position == 0
            }
            holder.refundGroup.visibility = if (showRefundButton) View.VISIBLE else View.GONE
            // Any unlisted status, including negative values, falls into the last label.
            holder.refundButton.text = when (data.refundOrderStatus) {
                0 -> "退款中"
                1 -> "退款成功"
                2 -> "退款失败"
                3 -> "申请退款"
                else -> "会员已过期"
            }
            // Both conditions must hold. For example, refund status 0 with vipExpireStatus 1 still
            // leaves the button disabled.
            holder.refundButton.isEnabled =
                data.vipExpireStatus == 1 && data.refundOrderStatus == 3
            // A listener is set on every bind, so a recycled holder never keeps the previous row's
            // record.
            holder.refundButton.setOnClickListener {
                onRefundClick(data, this@SubRecordActivity, it)
            }
        }

        private fun onRefundClick(
            data: SubscribeRecord, activity: SubRecordActivity,
            view: View
        ) {
            //这些订单通过退款联系方式处理
            var showDialog = false
            // For channel 5, only SKUs of 365 days or more go to the contact flow: 365 does, and
            // 364 falls through to the confirm dialog.
            if (data.channel == 5 && data.skuDays >= 365) {
                showDialog = true
            }
            if (data.channel == 7) {
                showDialog = true
            }
            if (data.channel == 8) {
                showDialog = true
            }
            if (showDialog) {
                // If uiBridge or showRefundContact is null, the ?. calls do nothing, and the
                // method still returns without showing the confirm dialog.
                val uiBridge = PaySdk.payConfig.uiBridge
                uiBridge?.showRefundContact?.invoke(activity, data)
                return
            }
            // The refund is requested only after the user presses OK in this dialog.
            AlertDialogBuilder(activity).setMessage(activity.getString(R.string.pay_sdk_refund_prompt))
                .setPositiveButton(activity.getString(R.string.ok)) { requestRefund(activity, data, it) }
                .show()
        }

        private fun requestRefund(
            activity: SubRecordActivity,
            record: SubscribeRecord, v: View
        ) {
            // Loading is shown before the coroutine starts and hidden once PaySdk.refund returns.
            // Because the coroutine runs on lifecycleScope, it is cancelled if the activity is
            // destroyed.
            PaySdk.showLoading(activity)
            activity.lifecycleScope.launch {
                // A null payOrderId is sent as an empty string instead of skipping the call.
                val response = PaySdk.refund(record.payOrderId ?: "", record.channel)
                PaySdk.hideLoading(activity)
                val builder = AlertDialogBuilder(activity)
                // A null response, a null message or isSuccess false all count as failure. A null
                // response or message gives an empty info, which leads to the generic failure
                // text.
                val hasSuccess = response?.message?.isSuccess == true
                var message: String = if (hasSuccess) {
                    activity.getString(R.string.pay_sdk_refund_success)
                } else {
                    val info = response?.message?.messageInfo ?: ""
                    //为空或以"H"开头时显示通用失败提示
                    if (info.isEmpty() || info.startsWith("H")) {
                        activity.getString(R.string.pay_sdk_refund_fail)
                    } else {
                        info
                    }
                }
                val dialog = builder.setMessage(message).setPositiveButton(activity.getString(R.string.ok), null)
                // Reloading happens on dismiss whatever the outcome, so the statuses on screen are
                // fetched again after both success and failure.
                dialog.setOnDismissListener {
                    activity.loadData()
                }
                dialog.show()
            }
        }
    }


    /**
     * Public and mutable. The adapter indexes it directly, so it must have an entry for every
     * position the adapter reports.
     */
    val records = ArrayList<SubscribeRecord>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = 0xff_FFFFFF.toInt()
        val decorView = window.decorView
        var vis = decorView.systemUiVisibility
        // The light-status-bar flag is ORed in so the existing system UI flags are kept.
        vis = vis or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        decorView.systemUiVisibility = vis
        setContentView(R.layout.pay_sdk_sub_list)
        // The back button goes through onBackPressed, so it behaves like the system back action.
        findViewById<View>(R.id.back).setOnClickListener(this::onBackClick)
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(this)
        loadData()
    }

    /**
     * Each call launches a new coroutine, so a load started on dialog dismissal can overlap one
     * that has not yet finished.
     */
    private fun loadData() {
        lifecycleScope.launch {
            SubRecordLoadCoroutine(this@SubRecordActivity).run()
        }
    }

    fun onBackClick(v: View) {
        onBackPressed()
    }
}
