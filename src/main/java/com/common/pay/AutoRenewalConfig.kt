package com.common.pay

import androidx.annotation.Keep

/**
 * 自动续费配置
 */
@Keep
data class AutoRenewalConfig(
    val autoRenewalCheckedUseXH: Boolean,
    val autoRenewalChecked: Boolean
)
