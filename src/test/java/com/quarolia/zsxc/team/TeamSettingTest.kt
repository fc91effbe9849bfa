package com.quarolia.zsxc.team

import app.location.AppPrefs
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TeamSettingTest {
    @Before
    fun setUp() = TeamFixture.reset()

    private fun open() = Robolectric.buildActivity(TeamSetting::class.java).setup().get()

    @Test
    fun syncSwitchesAreKeptInPrefs() {
        val page = open()
        assertEquals(listOf(true, false), listOf(page.binding.firstRadio.isChecked, page.binding.secondRadio.isChecked))
        page.binding.firstRadio.performClick()
        page.binding.secondRadio.performClick()
        val prefs = AppPrefs.getInstance(page)
        assertEquals(listOf(false, true), listOf(prefs.getBoolean(prefs.syncSwitchKey, true), prefs.getBoolean(prefs.localSyncKey, false)))
        val again = open()
        assertEquals(listOf(false, true), listOf(again.binding.firstRadio.isChecked, again.binding.secondRadio.isChecked))
    }
}
