package com.tools.pay.entity

import com.google.gson.annotations.SerializedName

// 推送消息
data class PushMessage(
    @SerializedName("title") var title: String? = null,
    @SerializedName("content") var content: String? = null,
    @SerializedName("isRead") var isRead: Boolean = false
)
