/*
 * Receives whether the device has registered and a user that may be null.
 */
package com.tools.pay

import com.tools.pay.entity.User

interface InitListener {
    fun onInitComplete(hasRegister: Boolean, user: User?)
}
