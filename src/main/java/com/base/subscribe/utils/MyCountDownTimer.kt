/*
 * Runs one countdown at a time: start cancels any earlier one, reports the full duration through
 * onStart, then forwards the platform timer's ticks and its finish to the given callback.
 */
package com.base.subscribe.utils

import android.os.CountDownTimer

// 倒计时，回调 onStart / onTick / onFinish
class MyCountDownTimer(private val millisInFuture: Long, private val countDownInterval: Long) {
    private var timer: CountDownTimer? = null

    fun start(callback: DefaultTimerCallBack) {
        // Otherwise a restart would leave the earlier timer still ticking.
        cancel()
        callback.onStart(millisInFuture)
        timer = object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) = callback.onTick(millisUntilFinished)

            override fun onFinish() = callback.onFinish()
        }.start()
    }

    fun cancel() {
        timer?.cancel()
        timer = null
    }

    open class DefaultTimerCallBack {
        open fun onStart(millisLong: Long) {}

        open fun onTick(millisUntilFinished: Long) {}

        open fun onFinish() {}
    }
}
