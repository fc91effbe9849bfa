/*
 * Base dialog that keeps one cancel-renewal action; a later setOnClickCancelRenewal call replaces
 * the earlier one.
 */
package com.base.subscribe.base

import android.app.Dialog
import android.content.Context

// 取消自动续费确认弹窗的基类：确认时调用 setOnClickCancelRenewal 设置的动作
abstract class SubBaseCancelRenewalDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    var onCancelRenewal: (() -> Unit)? = null

    fun setOnClickCancelRenewal(block: () -> Unit) {
        onCancelRenewal = block
    }
}
