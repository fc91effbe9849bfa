package com.tools.pay

import android.app.Application
import android.os.Looper
import kotlinx.coroutines.runBlocking
import app.location.AppPrefs
import com.quarolia.zsxc.AppSdkInitializer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.AppServer
import server.TestServer
import java.util.UUID

/** For the pay screens' tests: the app started as after the privacy consent, against the test server. */
object PayTestSupport {
    val server: AppServer get() = TestServer.server

    /** Does what the consent dialog's agree does, then opens the pay SDK's session for a new device. */
    fun startAfterConsent(): Application {
        server
        val app = RuntimeEnvironment.getApplication()
        AppPrefs.getInstance(app).let { it.setBoolean(it.KEY_FIRST_LAUNCH_FLAG, true) }
        AppSdkInitializer.initSdks()
        // A device of its own for each test: the pay SDK and the server keep their state while the JVM runs.
        PaySdk.payConfig.deviceToken = UUID.randomUUID().toString()
        runBlocking { PaySdk.queryUser() }
        return app
    }

    /** Runs the main looper until [done] holds; the server answers on OkHttp's threads. */
    fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
