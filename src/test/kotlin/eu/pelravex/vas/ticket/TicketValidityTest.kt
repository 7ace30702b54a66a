/*
 * The states from computeTimeStatus over a window of 1,000,000 to 1,600,000 ms are turned into two
 * second offsets by TicketValidity.
 */
package eu.pelravex.vas.ticket

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Date

class TicketValidityTest {
    private val start = Date(1_000_000)
    private val end = Date(1_600_000)

    private fun offsets(now: Long): Pair<Long, Long> {
        val status = DurationFormatter.computeTimeStatus(Date(now), start, end)
        return TicketValidity.startSeconds(status) to TicketValidity.endSeconds(status)
    }

    @Test
    fun countdownOffsetsFollowTheValidityWindow() {
        // Before the window: 0 elapsed and 600 remaining, which is 600,000 ms in seconds.
        assertEquals(0L to 600L, offsets(500_000))
        // Inside the window: elapsed and remaining, truncated to whole seconds.
        assertEquals(100L to 499L, offsets(1_100_500))
        // After the window: 600 elapsed and 0 remaining.
        assertEquals(600L to 0L, offsets(2_000_000))
    }
}
