/*
 * Starts the ad SDKs through AppSdkInitializer.initPatch against TestServer and checks what
 * RcManager keeps. That is the parsed config, the copy its listener holds, the raw JSON stored in
 * MainPrefs and the threshold counts stored in RcPrefs. setUp empties RcManager's handler queue,
 * config and enabled flag, and both preference stores, so each test starts with no config. The
 * offline test points the app.server system property at a dead server, so the stored config is
 * used until a later retry reaches the live one.
 */
package app.remoteconfig

import ads.funsdk.AdSdk
import com.google.gson.JsonParser
import com.quarolia.zsxc.AppSdkInitializer
import geo.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.TestServer

/** The remote config (/api/v1/sf/cf) and thresholds (/api/v1/sf/rc) fetched when the ad SDKs start. */
@RunWith(RobolectricTestRunner::class)
class RcManagerTest {
    private val server = TestServer.server

    @Before
    fun setUp() {
        AdSdk.context = RuntimeEnvironment.getApplication()
        // Messages still queued from an earlier test could otherwise deliver a fetch or a retry
        // into this one.
        RcManager.handler.removeCallbacksAndMessages(null)
        RcManager.config = null
        RcManager.enabled = false
        MainPrefs.prefs.edit().clear().commit()
        RcPrefs.prefs.edit().clear().commit()
    }

    /**
     * A minimal config in which only ver varies, so the version tells which copy is in use. Its
     * internal value of 20 is what internalMinutes is checked against.
     */
    private fun config(ver: Int) = """{"ver":$ver,"v":1,"internal":20,"lm":[],"dvs":[]}"""

    @Test
    fun sdkStartFetchesConfigAndThresholds() {
        server.remoteConfig = JsonParser.parseString(config(3)).asJsonObject
        server.thresholds = JsonParser.parseString("""{"thr":[{"src":"s1","aid":"a1","as":3,"h5s":1,"cli":2,"block":0},
            {"src":"s1","aid":"a2","as":2,"h5s":0,"cli":0,"block":1}]}""").asJsonObject
        AppSdkInitializer.initPatch()
        // Waits both for version 3 to arrive and for RcManager to leave its paused state before
        // the rest is read.
        assertTrue(AppStart.waitFor { RcManager.config?.version == 3 && !RcManager.paused })
        assertTrue(RcManager.enabled)
        assertEquals(3, RcManager.listener.rc.config.version)
        assertEquals(20, RcManager.config.internalMinutes)
        assertTrue(MainPrefs.prefs.getString(MainPrefs.KEY_RC_CONFIG, "")!!.contains("\"ver\":3"))
        // The default passed here is true, so the check passes only if a false value was actually
        // written.
        assertFalse(MainPrefs.prefs.getBoolean(MainPrefs.KEY_PL_H, true))
        assertEquals(3, RcPrefs.getAidCount("s1", "a1"))
        // The expected 5 equals 3 + 2, the as values of the two s1 entries. The a1 count of 3
        // matches that entry's own as value.
        assertEquals(5, RcPrefs.getSspCount("s1"))
    }

    @Test
    fun offlineStartKeepsTheStoredConfigAndRetries() {
        // The stored config is version 7 and the server holds 8, so each asserted version shows
        // whether the stored or the fetched config is in use.
        MainPrefs.prefs.edit().putString(MainPrefs.KEY_RC_CONFIG, config(7)).putBoolean(MainPrefs.KEY_PL_H, false).commit()
        server.remoteConfig = JsonParser.parseString(config(8)).asJsonObject
        val online = System.getProperty("app.server")
        // The original address is saved first and restored in finally, so later tests reach the
        // server again.
        System.setProperty("app.server", AppStart.deadServer())
        try {
            AppSdkInitializer.initPatch()
            assertEquals(7, RcManager.config.version)
            assertEquals(7, RcManager.listener.rc.config.version)
            assertTrue(RcManager.enabled)
            // Keeps the dead address in place long enough for the first pull to fail before the
            // address is restored.
            Thread.sleep(500)
        } finally {
            System.setProperty("app.server", online)
        }
        // The failed pull is tried again 5 s later, now reaching the server.
        assertTrue(AppStart.waitFor { RcManager.config.version == 8 })
        assertEquals(8, RcManager.listener.rc.config.version)
    }

    @After
    fun cleanUp() = AppStart.cleanUpReports()
}
