/*
 * Login callback that receives a raw authorization code instead of a user.
 */
package com.tools.pay

interface AuthCodeListener : LoginCallback {
    fun onSuccess(code: String)
}
