/*
 * Carries an optional activity and untyped extra data into a platform login.
 */
package com.tools.pay.platform

import android.app.Activity

class LoginRequest(
    val activity: Activity? = null,
    val data: Any? = null
)
