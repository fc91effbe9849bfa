/*
 * Checks that TagCounter(2) counts repeated tags once and calls its callback once in total: once
 * the second distinct tag arrives, and not again after a third.
 */
package app.ad

import org.junit.Assert.assertEquals
import org.junit.Test

class TagCounterTest {
    @Test
    fun firesOnceWhenEnoughDistinctTagsArrive() {
        var fired = 0
        val counter = TagCounter(2) { fired++ }
        counter.addTag("paid_user")
        counter.addTag("paid_user")
        assertEquals(0, fired)
        counter.addTag("gm_init")
        counter.addTag("remote_config")
        assertEquals(1, fired)
    }
}
