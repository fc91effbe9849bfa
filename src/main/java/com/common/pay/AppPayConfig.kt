/*
 * Bundles the umeng keys, wxAppId, a token, a version code and the nested AutoRenewalConfig into
 * one immutable value.
 */
package com.common.pay

import androidx.annotation.Keep

@Keep
data class AppPayConfig(
    val umengAppKey: String,
    val umengPushSecret: String,
    val autoRenewalConfig: AutoRenewalConfig,
    val wxAppId: String,
    val token: String,
    val versionCode: Int
)
