package com.quarolia.zsxc.ad

import app.ad.AdTrigger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class AdRemoteConfigTest {
    private val config = AdRemoteConfig(
        adScenes = AdScenes(AppLaunch(3), AppResume(4), CloseSubPage(5)),
    )

    @Test
    fun adCountComesFromTheSceneOfTheTrigger() {
        assertEquals(3, config.getAdCount(AdTrigger.HOME_LAUNCH))
        assertEquals(4, config.getAdCount(AdTrigger.APP_RESUME))
        assertEquals(5, config.getAdCount(AdTrigger.CLOSE_SUB_PAGE))
        assertEquals(1, config.getAdCount(AdTrigger.OTHER))
        assertEquals(2, config.getAdCount(AdTrigger.APP_LAUNCH))
        assertEquals(5, config.adScenes.preloadAdCount)
    }

    @Test
    fun switchesAndIntervalReadFromJson() {
        val json = """{"screen_ad":{"is_open":false},"interstitial_ad":{"is_open":false,"interval_time_s":30},"new_user_protect_time_s":600}"""
        val parsed = com.google.gson.Gson().fromJson(json, AdRemoteConfig::class.java)
        assertFalse(parsed.screenAd.isOpen)
        assertFalse(parsed.interstitialAd.isOpen)
        assertEquals(30, parsed.interstitialAd.intervalTimeS)
        assertEquals(600, parsed.newUserProtectTimeS)
    }
}
