/*
 * Login callback that, beyond the shared start and error calls, receives the user, possibly null.
 */
package com.tools.pay

import com.tools.pay.entity.User

interface LoginListener : LoginCallback {
    fun onSuccess(user: User?)
}

/** 登录与获取授权码回调共有的部分 */
interface LoginCallback {
    fun onStart()

    fun onError(code: Int, messageInfo: String, message: String)
}
