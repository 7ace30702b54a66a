/*
 * Checks that the Calendar month helpers wrap across the year boundary and that lastDayOfMonth
 * honours leap years.
 */
package app.common.view

import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test

class DateKtTest {

    /**
     * clear() drops every field before set, so each calendar holds only the given date at
     * midnight; months are zero-based, like Calendar's constants.
     */
    private fun calendar(year: Int, month: Int, day: Int) = Calendar.getInstance().apply { clear(); set(year, month, day) }

    @Test
    fun `the month before January is December and the month after December is January`() {
        assertEquals(Calendar.DECEMBER, calendar(2024, Calendar.JANUARY, 15).getPreviousMonth())
        assertEquals(Calendar.MAY, calendar(2024, Calendar.JUNE, 15).getPreviousMonth())
        assertEquals(Calendar.JANUARY, calendar(2024, Calendar.DECEMBER, 15).getNextMonth())
    }

    @Test
    fun `the last day of February in a leap year is the 29th`() {
        assertEquals(29, calendar(2024, Calendar.FEBRUARY, 10).lastDayOfMonth().get(Calendar.DAY_OF_MONTH))
    }
}
