package com.tools.pay

import com.tools.pay.PayTestSupport.server
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.AppServer

/** Job 59: the pay SDK's session, products and VIP state come from the pay server; nothing is paid unasked. */
@RunWith(RobolectricTestRunner::class)
class PaySdkTest {
    @Test
    fun sessionAndProductsFromServerAndPayWithoutPlatformFails() {
        server.skus += AppServer.Sku("sdk_month", "月会员", 30, 1800, PaySdk.PAY_CHANNEL_ALI, page = "page59")
        PayTestSupport.startAfterConsent()
        assertFalse(PaySdk.isLogin)
        assertFalse(PaySdk.isVip)
        val skus = runBlocking { PaySdk.querySkus("page59") }!!
        assertEquals(listOf("sdk_month"), skus.map { it.id })
        var failure: Int? = null
        PaySdk.pay(null, skus[0], payFail = { _, code, _ -> failure = code })
        assertEquals(PaySdk.PAY_RESULT_OTHER_ERROR, failure)
        assertFalse(runBlocking { PaySdk.queryUser() }!!.isVip)
    }
}
