/*
 * Checks that a throttled action drops a tap that comes within its interval of the last run and
 * runs a later one. Robolectric's shadow clock drives the timing.
 */
package com.calnono.one.pl.quadazo.ui.feature.preview.main

import app.util.android.TimestampHolder
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock

@RunWith(RobolectricTestRunner::class)
class ThrottledActionTest {

    @Test
    fun `a second tap within the interval is dropped and one after it runs`() {
        var runs = 0
        val action = ThrottledAction(500) { runs++ }
        // The timestamp is shared by all throttled actions; start from none.
        TimestampHolder.setTimestamp(0L)
        // After this advance, the clock is at least one second past the stored 0, so the first tap
        // is outside the 500 ms interval.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))

        action()
        // Exactly 500 ms after the first run counts as inside the interval, so this tap is
        // dropped.
        ShadowSystemClock.advanceBy(Duration.ofMillis(500))
        action()
        assertEquals(1, runs)

        // This is 501 ms after the first run. That it runs shows the dropped tap did not move the
        // stored timestamp.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1))
        action()
        assertEquals(2, runs)
    }
}
