/*
 * Extra sku settings parsed from json: countdown length in hours, plus the button text and tag.
 */
package com.base.subscribe.bean

import com.google.gson.annotations.SerializedName

// sku 的扩展配置，来自 Sku.external 的 json
class SkuExternal(
    // 倒计时时长（小时），不大于0表示不倒计时
    @SerializedName("interval") var interval: Int = 0,
    @SerializedName("btnText") var btnText: String? = null,
    @SerializedName("btnTag") var btnTag: String? = null
) {
    val isNotTimerSku: Boolean get() = interval <= 0
}
