/*
 * Reads the device battery percentage on a worker thread and reports it as a "battery_inf" event
 * through the owning BehaviorTracker. It first asks BatteryManager for its capacity property. When
 * that gives zero or less, it works out the percentage from the sticky battery-changed broadcast
 * instead. Any exception leaves the level at zero, and the stack trace is printed only when
 * ReportManager.enabled is set.
 */
package app.analytics

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import geo.ReportManager
import java.util.HashMap

class BatteryInfoTask(val targetContext: Context, val source: BehaviorTracker) :
    Runnable {
    override fun run() {
        var batteryLevel = 0;
        val builder = StringBuilder()
        val map = HashMap<String, String>()
        val batteryManager = targetContext.getSystemService(BatteryManager::class.java) as BatteryManager
        try {
            batteryLevel = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
            if (batteryLevel <= 0) {
                // Fall back to the sticky battery broadcast when the property is unavailable.
                val context = targetContext.applicationContext
                val intent = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))!!
                // The scale turns the raw level into a percentage: level 45 on scale 50 gives
                // 45*100/50 = 90, integer division truncates, and a missing scale extra defaults
                // to 1.
                batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / intent
                    .getIntExtra(BatteryManager.EXTRA_SCALE, 1)
            }
        } catch (e: Exception) {
            if (ReportManager.enabled) {
                e.printStackTrace()
            }
        }
        // The value is always the level followed by '%', for example "90%", or "0%" when both
        // lookups failed.
        map["battery"] = builder.append(batteryLevel).append('%').toString()
        source.endEventWithParams(targetContext, "battery_inf", map)
    }
}
