/*
 * Detects shakes from sensor readings by sampling at most once every 50 ms, comparing each sample
 * with the previous one and calling listener when the scaled rate of change reaches the threshold.
 * Registering with sensorManager is not done here, so events arrive only once this object is
 * registered elsewhere.
 */
package sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

class ShakeDetector(val context: Context)
    : SensorEventListener {

    var sensorManager: SensorManager? = null
    var accelerometer: Sensor? = null

    var lastX = 0f
    var lastY = 0f
    var lastZ = 0f
    /**
     * Starts at 0, so the first event passes the interval check with a huge diff and gives a speed
     * near zero.
     */
    var lastTime = 0L

    val shakeThreshold = 5000   // 阈值
    val minInterval = 50        // 最小采样间隔(ms)

    var listener: OnShakeListener? = null

    interface OnShakeListener {
        fun onShake()
    }

    override fun onSensorChanged(event: SensorEvent) {
        val now = System.currentTimeMillis()
        val diff = now - lastTime

        // Events that arrive too soon are dropped without touching the stored values, so the next
        // sample compares against the last accepted one.
        if (diff < minInterval) return
        lastTime = now

        val x = event.values[0]
        val y = event.values[1]
        val z = event.values[2]

        val dx = x - lastX
        val dy = y - lastY
        val dz = z - lastZ

        lastX = x
        lastY = y
        lastZ = z

        // Example: a change of (15, 20, 0) over 50 ms gives 25 / 50 * 10000 = 5000, which just
        // reaches the threshold; the same change over 100 ms gives 2500.
        val speed = sqrt((dx * dx + dy * dy + dz * dz).toDouble()) / diff * 10000

        if (speed >= shakeThreshold) {
            listener?.onShake()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
}
