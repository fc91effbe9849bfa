/*
 * Cancels the current subscription from a SubInfoActivity and reports the outcome in a dialog. run
 * shows the loading dialog, passes the activity's cachedState to PaySdk.cancelSubscribe, hides the
 * loading dialog, then shows one of four dialogs: success, a known in-progress message code, a
 * failure specific to the pay channel, or a generic failure. The companion functions are the
 * button and dismiss handlers, and the success and in-progress dialogs reload the subscription
 * list when they close.
 */
package com.tools.pay

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import com.tools.pay.platform.Huawei
import com.tools.pay.ui.SubInfoActivity

class CancelSubscribeCoroutine(
    private val activity: SubInfoActivity
) {

    suspend fun run() {
        PaySdk.showLoading(activity)
        // cachedState is written by SubInfoLoadCoroutine and holds -1 when no pay channel was
        // found.
        val state = activity.cachedState
        val result = PaySdk.cancelSubscribe(state)
        PaySdk.hideLoading(activity)
        // The message success flag and the result flag must both be true; a null result skips this
        // branch and the next one.
        if (result?.message?.isSuccess() == true && result?.result == true) {
            AlertDialogBuilder(activity)
                .setMessage(activity.getString(R.string.pay_sdk_cancel_sub_suc))
                .setPositiveButton(activity.getString(R.string.ok), null)
                .apply {
                    setOnDismissListener {
                        onSuccessDialogDismiss(activity, it)
                    }
                }
                .show()
            return
        }
        // Unlike the failure dialogs below, this dialog reloads the list when it is dismissed.
        if (result?.message?.messageInfo == "H4041") {
            // 订阅进行中
            AlertDialogBuilder(activity)
                .setMessage(activity.getString(R.string.pay_sdk_cancel_sub_doing))
                .setPositiveButton(activity.getString(R.string.ok), null)
                .apply {
                    setOnDismissListener {
                        onSubDoingDialogDismiss(activity, it)
                    }
                }
                .show()
            return
        }
        // State 5 offers a button that opens the Huawei subscription page, and state 1 offers one
        // that opens the Alipay setting page. Any other value, including -1, reaches the generic
        // message.
        when (activity.cachedState) {
            5 -> {
                AlertDialogBuilder(activity)
                    .setMessage(activity.getString(R.string.pay_sdk_cancel_huawei_sub_fail))
                    .setPositiveButton(activity.getString(R.string.pay_sdk_open_huawei)) {
                        openHuaweiSubscriptionPage(activity, it)
                    }
                    .show()
                return
            }
            1 -> {
                AlertDialogBuilder(activity)
                    .setMessage(activity.getString(R.string.pay_sdk_cancel_alipay_sub_fail))
                    .setPositiveButton(activity.getString(R.string.pay_sdk_open_alipay)) {
                        onOpenAlipaySettingClick(it)
                    }
                    .show()
                return
            }
        }
        AlertDialogBuilder(activity)
            .setMessage(activity.getString(R.string.pay_sdk_cancel_sub_fail_toast))
            .setPositiveButton(activity.getString(R.string.ok), null)
            .show()
    }

    companion object {

        /**
         * 打开华为App内订阅管理页面
         */
        fun openHuaweiSubscriptionPage(activity: SubInfoActivity, view: View) {
            // Gets the object's INSTANCE field and invokes the (Activity, String) method on it by
            // reflection. A lookup or call failure is only printed, so the click does nothing
            // more.
            runCatching {
                // 反射调用 Huawei.openSubscriptionPage(Activity, String?)
                val instance = Huawei.javaClass.getField("INSTANCE").get(null)
                Huawei.javaClass
                    .getDeclaredMethod("openSubscriptionPage", Activity::class.java, String::class.java)
                    .invoke(instance, activity, null)
            }.onFailure {
                it.printStackTrace()
            }
        }

        fun onOpenAlipaySettingClick(v: View) = PaySdk.openAlipaySettingPage()

        fun onSubDoingDialogDismiss(activity: SubInfoActivity, di: DialogInterface) {
            activity.loadSubList()
        }

        fun onSuccessDialogDismiss(activity: SubInfoActivity, di: DialogInterface) {
            activity.loadSubList()
        }
    }
}
