/*
 * Reports a platform payment outcome; a failure carries a code and optional tips.
 */
package com.tools.pay.platform

interface PayCallback {
    fun onSuccess()

    fun onFail(code: Int, tips: String? = null)
}
