/*
 * Checks ThrottledAction against the shared TimestampHolder timestamp, which the test sets
 * directly, with time moved by Robolectric's controllable system clock.
 */
package com.calnono.one.cards.ui.feature.nextsettlement

import android.os.SystemClock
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
    fun runsOnlyWhenMoreThanTheDelayHasPassedSinceTheSharedTimestamp() {
        var runs = 0
        // A 500 ms delay; the block only counts how often it runs.
        val action = ThrottledAction(500L) { runs++ }
        // As if some throttled action has just run.
        TimestampHolder.setTimestamp(SystemClock.elapsedRealtime())

        action()
        assertEquals(0, runs)

        // Exactly 500 ms have passed, which is not more than the delay, so the call is still
        // skipped.
        ShadowSystemClock.advanceBy(Duration.ofMillis(500))
        action()
        assertEquals("exactly the delay is still throttled", 0, runs)

        // 501 ms since the timestamp exceeds the 500 ms delay, so this call runs.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1))
        action()
        assertEquals(1, runs)

        action()
        assertEquals("the run itself restarts the window", 1, runs)
    }
}
