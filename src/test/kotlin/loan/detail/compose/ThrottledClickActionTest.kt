/*
 * Drives ThrottledClickAction with Robolectric's shadow clock and counts how often its block runs.
 * A tap 200 ms after a run is dropped. A tap 501 ms after the dropped one, 701 ms after the run,
 * goes through. A tap exactly 500 ms after a run is dropped, so a tap passes only when more than
 * the delay has elapsed.
 */
package loan.detail.compose

import android.os.SystemClock
import app.util.android.TimestampHolder
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock

@RunWith(RobolectricTestRunner::class)
class ThrottledClickActionTest {

    private var runs = 0
    private val click = ThrottledClickAction(delayMs = 500) { runs++ }

    @Before
    fun lastClickLongAgo() {
        // The clock is advanced first so that the stored timestamp can sit 10 s in the past.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10))
        // TimestampHolder holds shared state. Setting it 10 s back makes the first tap of each
        // test run, whatever earlier tests left behind.
        TimestampHolder.setTimestamp(SystemClock.elapsedRealtime() - 10_000)
    }

    @Test
    fun `a second tap within the delay is dropped, one after it runs`() {
        click()
        ShadowSystemClock.advanceBy(Duration.ofMillis(200))
        click()
        assertEquals(1, runs)

        ShadowSystemClock.advanceBy(Duration.ofMillis(501))
        click()
        assertEquals(2, runs)
    }

    @Test
    fun `a tap exactly the delay after the last one is dropped`() {
        click()
        ShadowSystemClock.advanceBy(Duration.ofMillis(500))
        click()
        assertEquals(1, runs)
    }
}
