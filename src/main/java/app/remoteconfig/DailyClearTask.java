/*
 * Wipes all RcPrefs data, stamps the wipe time, then reposts itself on its handler for the next
 * midnight, so one start repeats daily.
 */
package app.remoteconfig;

import android.os.Handler;

/**
 * 每日清理任务
 */
public final class DailyClearTask implements Runnable {

    public final Handler handler;

    public DailyClearTask(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        // 清除数据
        RcPrefs.prefs.edit()
                .clear()
                .putLong(RcPrefs.KEY_PREF_T, System.currentTimeMillis())
                .apply();
        // 再次调度
        RcPrefs.scheduleNextDay(handler, this);
    }
}
