package com.tools.pay.entity

import com.google.gson.annotations.SerializedName

// 包配置
data class PkgConfig(
    // 自动续费协议是否默认勾选
    @SerializedName("agreeButton") var agreeButton: Boolean = false
)
