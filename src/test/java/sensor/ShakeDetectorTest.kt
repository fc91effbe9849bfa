package sensor

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import android.app.Application
import android.hardware.Sensor
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShakeDetectorTest {
    private fun event(x: Float, y: Float, z: Float) =
        SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
            .setValues(floatArrayOf(x, y, z)).build()

    @Test
    fun strongMovementShakesAndCloseEventsAreDropped() {
        var shakes = 0
        val detector = ShakeDetector(RuntimeEnvironment.getApplication())
        detector.listener = object : ShakeDetector.OnShakeListener {
            override fun onShake() { shakes++ }
        }
        detector.lastTime = System.currentTimeMillis() - 1000
        detector.onSensorChanged(event(600f, 0f, 0f))
        assertEquals(1, shakes)
        detector.lastTime = System.currentTimeMillis() + 10_000
        detector.onSensorChanged(event(0f, 0f, 0f))
        assertEquals(1, shakes)
    }
}
