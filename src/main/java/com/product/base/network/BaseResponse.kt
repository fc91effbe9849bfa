/*
 * Gson-mapped reply envelope holding a status code, server time and a typed result; setters are
 * private, and only code 200 counts as success.
 */
package com.product.base.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
open class BaseResponse<T> {

    @SerializedName("ret")
    var code=0
        private set

    @SerializedName("serverTime")
    var serverTime: Long = 0
        private set

    @SerializedName("result")
    var result: T?=null
        private set

    fun isSuccess(): Boolean {
        return 200 == this.code
    }
}
