/*
 * Tests DayClickHandler's throttling using the shared ClickThrottleState and Robolectric's clock.
 * A tap that is accepted stores the day in the selected state and reports it once. A tap inside
 * the interval does neither.
 */
package app.calendar.monthcalendar

import androidx.compose.runtime.mutableStateOf
import com.calnono.flame.components.utils.ClickThrottleState
import com.calnono.flame.testing.leaveClickThrottleWindow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class DayClickHandlerTest {

    @Test
    fun aTapAfterTheIntervalSelectsTheDayAndATapWithinItIsIgnored() {
        val day = Calendar.getInstance()
        val selected = mutableStateOf<Calendar?>(null)
        val reported = mutableListOf<Calendar>()
        val interaction = MonthCalendarInteractionBuilder().apply {
            setOnDateSelected { reported += it }
        }.build()
        // The handler is given a 450 ms interval. The second tap comes 100 ms after the first,
        // inside that interval.
        val handler = DayClickHandler(450L, day, selected, interaction)
        leaveClickThrottleWindow()

        handler()
        // Cleared so that a wrongly accepted second tap would show up as a non-null value.
        selected.value = null
        ShadowSystemClock.advanceBy(Duration.ofMillis(100))
        handler()

        assertEquals(listOf(day), reported)
        assertEquals(null, selected.value)
    }

    @Test
    fun theAcceptedTapStoresTheSameCalendarItReports() {
        val day = Calendar.getInstance()
        val selected = mutableStateOf<Calendar?>(null)
        var reported: Calendar? = null
        val interaction = MonthCalendarInteractionBuilder().apply {
            setOnDateSelected { reported = it }
        }.build()
        // Resetting the shared last tap time and advancing the clock by 5 s puts this tap far
        // outside the interval.
        ClickThrottleState.lastTime = 0L
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5))

        DayClickHandler(450L, day, selected, interaction)()

        // The same instance, not a copy, is both stored and reported.
        assertSame(day, selected.value)
        assertSame(day, reported)
    }
}
