package com.tools.pay

import android.app.Application
import android.os.Looper
import com.tools.pay.entity.User
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The pay SDK as the app starts it after consent (AppSdkInitializer.initSdks), on a fresh device: it signs out
 * at the server and registers; returns once that has finished, so no test's login races with it. The SDK keeps
 * its preferences for the process, so an earlier test's login is signed out here too.
 */
fun initPaySdk(app: Application) {
    var done = false
    PrivacyChecker.setAccepted(app)
    PaySdk.init(app, PayConfig(), object : InitListener {
        override fun onInitComplete(hasRegister: Boolean, user: User?) { done = true }
    })
    val until = System.currentTimeMillis() + 10_000
    while (!done && System.currentTimeMillis() < until) {
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }
    runBlocking { PaySdk.logout() }
}
