package com.tools.pay.platform

import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tools.pay.LoginListener
import com.tools.pay.PaySdk
import com.tools.pay.PayTestSupport
import com.tools.pay.WeChatPlatform
import com.tools.pay.entity.User
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 58: WeChat's auth answer reaches RealWXEntryActivity, which logs in with the code and closes. */
@RunWith(RobolectricTestRunner::class)
class RealWXEntryActivityTest {
    @Test
    fun authCodeLogsIn() {
        PayTestSupport.startAfterConsent()
        var loggedIn: User? = null
        // As WeChatPlatform.login leaves it while the WeChat app asks the user.
        WeChatPlatform.loginListener = object : LoginListener {
            override fun onSuccess(user: User?) { loggedIn = user }
            override fun onStart() {}
            override fun onError(code: Int, messageInfo: String, message: String) {}
        }
        val activity = Robolectric.buildActivity(RealWXEntryActivity::class.java).setup().get()
        activity.onResp(SendAuth.Resp().apply { errCode = 0; code = "wx-code" })
        PayTestSupport.waitUntil { loggedIn != null }
        assertFalse(loggedIn!!.paymentThirdPlatformUserId.isNullOrBlank())
        assertTrue(PaySdk.isLogin)
        assertTrue(activity.isFinishing)
    }
}
