/*
 * Covers countdown text and the classification of a moment against a validity window. The default
 * locale is set to US so digit formatting is predictable.
 */
package eu.pelravex.vas.ticket

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Date
import java.util.Locale

class DurationFormatterTest {
    @Test
    fun countdownFormatFollowsTheLargestUnit() {
        Locale.setDefault(Locale.US)
        // 90061 s is 1 day 1 h 1 min 1 s; 3725 s is 1 h 2 min 5 s; 65 s is 1 min 5 s, with minutes
        // padded to two digits.
        assertEquals("1:01:01:01", DurationFormatter.formatCountdown(90061))
        assertEquals("1:02:05", DurationFormatter.formatCountdown(3725))
        assertEquals("01:05", DurationFormatter.formatCountdown(65))
    }

    @Test
    fun validityStateByWindow() {
        val start = Date(1_000_000)
        val end = Date(1_600_000)
        // The window runs from 1,000,000 to 1,600,000 ms. Before and after both carry 600,000,
        // which is end minus start, not the distance from now. Started carries 100,000 elapsed and
        // 500,000 remaining.
        assertEquals(ValidityState.BeforeValidTime(600_000), DurationFormatter.computeTimeStatus(Date(500_000), start, end))
        assertEquals(ValidityState.Started(100_000, 500_000), DurationFormatter.computeTimeStatus(Date(1_100_000), start, end))
        assertEquals(ValidityState.AfterValidTime(600_000), DurationFormatter.computeTimeStatus(Date(2_000_000), start, end))
    }
}
