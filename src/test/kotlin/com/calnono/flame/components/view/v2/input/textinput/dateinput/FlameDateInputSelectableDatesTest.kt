/*
 * Each date is a UTC Calendar converted to epoch milliseconds before it is checked. Months are
 * zero-based, so 0 is January.
 */
package com.calnono.flame.components.view.v2.input.textinput.dateinput

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar
import java.util.TimeZone

/** The date picker allows the days from minDate to the whole maxDate day, and nothing after. */
class FlameDateInputSelectableDatesTest {
    private fun utc(year: Int, month: Int, day: Int, hour: Int = 0) = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
        clear(); set(year, month, day, hour, 0)
    }

    @Test
    fun theWholeMaxDayIsSelectableButNotTheNextDay() {
        val dates = FlameDateInputSelectableDates(DateInputData(minDate = utc(2024, 0, 10), maxDate = utc(2024, 0, 20)))
        // 23:00 on the 9th is before minDate. 23:00 on the 20th still counts as part of the max
        // day. Midnight on the 21st does not.
        assertEquals(listOf(false, true, true, false), listOf(
            utc(2024, 0, 9, 23).timeInMillis, utc(2024, 0, 10).timeInMillis,
            utc(2024, 0, 20, 23).timeInMillis, utc(2024, 0, 21).timeInMillis).map(dates::isSelectableDate))
    }
}
