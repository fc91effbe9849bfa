/*
 * Stores acceptance as a boolean in the "pay_sdk" preferences file. It reads false until
 * setAccepted writes true, and nothing here sets it back.
 */
package com.tools.pay

import android.content.Context

// 用户是否已同意隐私政策，由宿主在同意后调用 setAccepted
object PrivacyChecker {
    private const val KEY = "k_privacy_accepted"

    fun isAccepted(context: Context): Boolean =
        context.getSharedPreferences("pay_sdk", Context.MODE_PRIVATE).getBoolean(KEY, false)

    fun setAccepted(context: Context) {
        context.getSharedPreferences("pay_sdk", Context.MODE_PRIVATE).edit().putBoolean(KEY, true).apply()
    }
}
