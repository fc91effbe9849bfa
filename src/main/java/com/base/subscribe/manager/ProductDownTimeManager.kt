/*
 * Stores each countdown's start time as one long per timer tag in private shared preferences, and
 * checks whether a countdown has run out.
 */
package com.base.subscribe.manager

import android.content.Context
import com.base.subscribe.SubInitManager

// 倒计时商品的开始时间，按倒计时特征值保存
object ProductDownTimeManager {
    private val prefs by lazy { SubInitManager.appContext.getSharedPreferences("sub_down_time", Context.MODE_PRIVATE) }

    fun saveStartTime(timerTag: String, startTime: Long) {
        prefs.edit().putLong(timerTag, startTime).apply()
    }

    // 没有记录时返回 -1
    fun getStartTime(timerTag: String): Long = prefs.getLong(timerTag, -1L)

    fun resetStartTime(timerTag: String) {
        prefs.edit().remove(timerTag).apply()
    }

    // interval 为小时数
    fun isTimeEnd(timerTag: String, interval: Int): Boolean {
        val start = getStartTime(timerTag)
        // A missing start counts as ended; otherwise, for example, interval 24 from start S ends
        // once the clock passes S + 86,400,000 ms.
        return start == -1L || start + interval * 3600000L < System.currentTimeMillis()
    }
}
