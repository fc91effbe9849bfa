package com.callaren.phonelogin.data

/** Body of the login server calls: the carrier token (one-key), or the phone number and its SMS code. */
class OneKeyLoginRequestBean : Bean {
    var token: String? = null
    var phoneNumber: String? = null
    var verifyCode: String? = null
}
