/*
 * Reports a single "shake_inf" event when the tracker's shake detector fires. It then unregisters
 * the detector from the sensor service and clears its listener, so further shakes are ignored
 * until the next flush installs a new listener.
 */
package app.analytics

import android.content.Context
import sensor.ShakeDetector

class ShakeListener(
    val targetContext: Context,
    val source: BehaviorTracker,
) :
    ShakeDetector.OnShakeListener {
    override fun onShake() {
        val params = mapOf("shake" to "has_shake")
        source.run {
            endEventWithParams(targetContext, "shake_inf", params)
            // Report only the first shake: stop listening afterwards.
            detector?.run {
                // The !! relies on flush having set sensorManager before the detector was
                // registered.
                sensorManager!!.unregisterListener(this)
                listener = null
            }
        }
    }
}
