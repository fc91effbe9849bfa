/*
 * Checks the layout settings' click listeners and the picture count watcher on a plain
 * Application, with no activity built. A type or header listener reports its pick only when its
 * two values differ, so of the four clicks only TRIPLE and WORK_REPORT are recorded. The watcher
 * parses the typed text into the header item's editValue and passes each stored value on.
 */
package com.quarolia.shot

import android.app.Application
import android.view.View
import app.layoutconfig.HeadSelectClickListener
import app.layoutconfig.TypeSelectClickListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import shotdata.ColumnRow
import shotdata.HeadType

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutConfigRulesTest {
    @Test
    fun onlyAnotherLayoutOrHeaderIsReportedAndTypedCountIsKept() {
        val view = View(RuntimeEnvironment.getApplication())
        val picked = ArrayList<Any>()
        TypeSelectClickListener(1, ColumnRow.DOUBLE, ColumnRow.DOUBLE) { _, t -> picked.add(t) }.onClick(view)
        TypeSelectClickListener(2, ColumnRow.DOUBLE, ColumnRow.TRIPLE) { _, t -> picked.add(t) }.onClick(view)
        HeadSelectClickListener(0, HeadType.MEETING, HeadType.MEETING) { _, t -> picked.add(t) }.onClick(view)
        HeadSelectClickListener(8, HeadType.MEETING, HeadType.WORK_REPORT) { _, t -> picked.add(t) }.onClick(view)
        assertEquals(listOf<Any>(ColumnRow.TRIPLE, HeadType.WORK_REPORT), picked)

        // The count field: the typed number is stored in the header item; other text counts as 0.
        val header = SettingItem.Header(10, true, false)
        val counts = ArrayList<Int>()
        val watcher = HeaderEditWatcher(header) { counts.add(it) }
        // "15" parses to 15. "1x" is not a number, so 0 is stored and reported, giving the list
        // 15, 0.
        watcher.onTextChanged("15", 0, 0, 2)
        assertEquals(15, header.editValue)
        watcher.onTextChanged("1x", 0, 0, 2)
        assertEquals(0, header.editValue)
        assertEquals(listOf(15, 0), counts)
    }
}
