package com.callaren.phonelogin.data

/** An open login page; onListener closes it. */
interface PlPageListener {
    fun onListener()
}
