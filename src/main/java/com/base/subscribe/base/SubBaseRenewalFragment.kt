/*
 * Shows the user's auto-renewal state and lets them cancel it. On each resume it queries the pay
 * SDK on four channels at once, keeps one answer, and fills the date, price and channel views from
 * it. Subclasses supply the two dialogs and the success and failure hooks. A click on the manager
 * view while renewal is on opens the cancel dialog, whose confirm callback runs cancelRenewal: it
 * cancels on the stored channel, queries again and redraws. A main-looper handler and
 * loadingShowTimestamp, shared by showLoading, loadingRunnable and dismissLoading, delay the
 * loading dialog and keep it up for a minimum time.
 */
package com.base.subscribe.base

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.base.subscribe.R
import app.util.AppHelpers
import com.tools.pay.PaySdk
import com.tools.pay.entity.SubscribeInfo
import androidx.lifecycle.ProcessLifecycleOwner
import app.subscribe.ui.CoroutineErrorHandler2
import app.subscribe.ui.DateFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class SubBaseRenewalFragment : Fragment() {

    /**
     * Bound to the main looper so loadingRunnable runs on the UI thread, and removeCallbacks can
     * cancel a show that is still pending.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    var tvRenewalDate: TextView? = null
    var tvRenewalPrice: TextView? = null
    var tvPayChannel: TextView? = null
    var vManager: View? = null
    /**
     * Set to 1 by parseData when the parsed answer has active renewal, else 0; the manager click
     * only acts on 1.
     */
    var renewalStatus: Int = 0
    /**
     * Written only when the dialog is actually shown; dismissLoading uses it to work out how much
     * of the minimum display time is left.
     */
    private var loadingShowTimestamp: Long = 0
    var mLoadingDialog: Dialog? =null
    var mCancelRenewalDialog: Dialog? = null
    abstract fun createLoadingDialog(): Dialog?
    abstract fun createCancelRenewalDialog(): SubBaseCancelRenewalDialog
    /**
     * The dialog is built once and reused; the isShowing check stops a second show from resetting
     * the timestamp.
     */
    private val loadingRunnable = Runnable {
        if (mLoadingDialog == null) {
            mLoadingDialog = createLoadingDialog()
        }
        if (mLoadingDialog?.isShowing == false) {
            mLoadingDialog?.show()
            loadingShowTimestamp = System.currentTimeMillis()
        }
    }
    /**
     * Stays -1 until parseData reads a payChannel from an answer with renewalStatus 1;
     * cancelRenewal cancels and re-queries on this channel.
     */
    private var mCurrentSubPayChanel: Int = -1
    override fun onResume() {
        super.onResume()
        // Refreshes on every resume, so the views follow any change made while the fragment was in
        // the background.
        fetchData()
    }

    override fun onDestroy() {
        // Drops a pending show so the runnable cannot create a dialog after destroy.
        mHandler.removeCallbacks(loadingRunnable)
        mLoadingDialog?.dismiss()
        super.onDestroy()
    }

    private fun parseData(it: SubscribeInfo) {
        // Skipped while the fragment has no context; inside, this is the Context used by getString
        // and getColor.
        context?.apply {
            if (it.renewalStatus == 1) {
                renewalStatus = 1
                it.amount?.let {
                    tvRenewalPrice?.text = AppHelpers.centsToYuan(it.toString())
                }
                it.nextTime?.let {
                    tvRenewalDate?.text = DateFormatter.format("yyyy.MM.dd HH:mm", it)
                }
                it.payChannel?.let { payChannel ->
                    mCurrentSubPayChanel = payChannel
                    tvPayChannel?.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.black
                        )
                    )
                    // Only codes 0, 1, 5 and 7 get a label, the same four that querySubscribeInfo
                    // asks for; any other code leaves the text blank.
                    when (payChannel) {
                        0 -> {
                            tvPayChannel?.text = getString(R.string.we_chat_pay)
                        }
                        1 -> {
                            tvPayChannel?.text = getString(R.string.zhi_fu_bao_pay)
                        }
                        5 -> {
                            tvPayChannel?.text = getString(R.string.sub_pay_hua_wei)
                        }
                        7 -> {
                            tvPayChannel?.text = getString(R.string.sub_pay_honor)
                        }
                        else -> {
                            tvPayChannel?.text = ""
                        }
                    }

                }
                (vManager as? TextView)?.setText(R.string.str_cancel_auto_renewal)
            } else {
                // Going back to 0 makes later clicks on the manager view do nothing.
                renewalStatus = 0
                tvRenewalDate?.text = getString(R.string.str_no_auto_renewal)
                tvRenewalPrice?.text = getString(R.string.str_no_auto_renewal)
                tvPayChannel?.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_FF808080
                    )
                )
                tvPayChannel?.text = getString(R.string.str_no_auto_renewal)
                (vManager as? TextView)?.text = getText(R.string.str_close)
            }
        }
    }

    fun fetchData() {
        querySubscribeInfo { info, payChannel ->
            if (info != null) {
                // A null result means a failed query; parseData then never runs, so the views keep
                // their previous text.
                fetchDataSuccess()
                parseData(info)

            } else {
                fetchDataFailed()
            }
        }
    }

    abstract fun fetchDataSuccess()
    abstract fun fetchDataFailed()

    fun showLoading() {
        // The loading dialog only appears if the work takes longer than 500 ms
        mHandler.removeCallbacks(loadingRunnable)
        mHandler.postDelayed(loadingRunnable, 500)
    }

    fun dismissLoading() {
        mHandler.removeCallbacks(loadingRunnable)
        mLoadingDialog?.let { dialog ->
            if (dialog.isShowing) {
                // Elapsed time since the dialog appeared.
                val diff = (System.currentTimeMillis() - loadingShowTimestamp)
                if (diff < LOADING_DIALOG_SHOW_MIN_TIME) {
                    // Keep the dialog visible for at least LOADING_DIALOG_SHOW_MIN_TIME
                    ProcessLifecycleOwner.get().lifecycleScope.launch(CoroutineErrorHandler2() + Dispatchers.Main) {
                        withContext(Dispatchers.IO) {
                            delay(LOADING_DIALOG_SHOW_MIN_TIME - diff)
                        }
                        dialog.dismiss()
                    }
                } else {
                    dialog.dismiss()
                }
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvRenewalDate = view.findViewById(R.id.renewal_date)
        tvRenewalPrice = view.findViewById(R.id.renewal_price)
        tvPayChannel = view.findViewById(R.id.renewal_pay_channel)
        vManager = view.findViewById(R.id.tv_renewal_manager)
        vManager?.let { manager ->
            AppHelpers.safeClick(manager) {
                if (renewalStatus == 1) {
                    if (mCancelRenewalDialog == null) {
                        // The cancel dialog is built once, with its confirm callback wired to
                        // cancelRenewal.
                        mCancelRenewalDialog = createCancelRenewalDialog().apply {
                            setOnClickCancelRenewal {
                                cancelRenewal()
                            }
                        }
                    }
                    mCancelRenewalDialog?.let {
                        if (!it.isShowing)
                            mCancelRenewalDialog?.show()
                    }
                }
            }
        }
    }

    fun cancelRenewal() {
        // Runs in the fragment's lifecycleScope, which is cancelled at destroy; onDestroy then
        // dismisses the loading dialog itself.
        lifecycleScope.launch {
            showLoading()
            val result = PaySdk.cancelSubscribe(mCurrentSubPayChanel)

            // On success the view is switched off at once; the re-query below then overwrites it
            // from the server's answer, but if that query returns null the state set here stays.
            if (result?.message?.isSuccess() == true) {
                renewalStatus = 0
                (vManager as? TextView)?.setText(R.string.str_close)
            }
            PaySdk.querySubscribeInfo(mCurrentSubPayChanel)?.let {
                parseData(it)
            }
            dismissLoading()
        }
    }

    /**
     * Calls onRes once per call, on the main thread that lifecycleScope runs on.
     */
    fun querySubscribeInfo(onRes: (SubscribeInfo?, Int) -> Unit) {
        lifecycleScope.launch {
            runCatching {
                coroutineScope {
                // The list order decides ties: firstOrNull scans 1, 0, 5, 7. For example, if
                // channel 0 answers with status 0 and channel 5 with status 1, the pair for
                // channel 5 is chosen; if none has status 1, channel 1's answer wins when it is
                // non-null, then channel 0's, and so on.
                listOf(1, 0, 5, 7)
                    .map {
                        async {
                            PaySdk.querySubscribeInfo(it) to it
                        }
                    }.awaitAll().let { all ->
                        all.firstOrNull { it.first?.renewalStatus == 1 } ?: all.firstOrNull { it.first != null }
                    }?.let {
                        // With no channel at renewalStatus 1, the first answer tells that no renewal is on.
                        onRes(it.first, it.second)
                    } ?: kotlin.run {
                    // No channel answered, so the caller sees the same null and -1 as on failure.
                    onRes(null, -1)
                }
                }
            }.onFailure {
                // An exception from any one query fails the whole coroutineScope, so the caller
                // gets null and -1 even if other channels answered.
                onRes(null, -1)
            }
        }
    }

    companion object {
        const val LOADING_DIALOG_SHOW_MIN_TIME = 1500L
    }
}
