package com.product.base.network

import androidx.annotation.Keep
import l5.c_2

@Keep
open class BaseResponse<T> {

    @c_2("ret")
    var code=0
        private set

    @c_2("serverTime")
    var serverTime: Long = 0
        private set

    @c_2("result")
    var result: T?=null
        private set

    /**
     * Only 200 succeeds, so the default 0 counts as failure.
     */
    fun isSuccess(): Boolean {
        return 200 == this.code
    }
}
