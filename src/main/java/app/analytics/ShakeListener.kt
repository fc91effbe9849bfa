package app.analytics

import android.content.Context
import sensor.ShakeDetector
import util.AppContext

class ShakeListener(
    val targetContext: Context,
    val source: BehaviorTracker,
) :
    ShakeDetector.OnShakeListener {
    override fun onShake() {
        val params = AppContext.eventParams("shake", "has_shake")
        source.run {
            endEventWithParams(targetContext, "shake_inf", params)
            // Report only the first shake: stop listening afterwards.
            detector?.run {
                // sensorManager is set in flush before the detector is registered, so it is
                // non-null here.
                sensorManager!!.unregisterListener(this)
                listener = null
            }
        }
    }
}
