/*
 * Runs validateDateRange with Calendar bounds and dd/MM/yyyy text.
 */
package app.validation.date

import data.result.Result2
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar

class DateTextParserTest {

    /**
     * clear() drops the current time of day, so the bound is the start of that day; Calendar
     * months count from 0, hence m - 1.
     */
    private fun day(y: Int, m: Int, d: Int) = Calendar.getInstance().apply { clear(); set(y, m - 1, d) }

    @Test
    fun aDateInsideTheRangeIsValidAndTheBoundsAreInclusive() {
        assertTrue(validateDateRange(day(2024, 1, 1), day(2024, 12, 31), "15/05/2024") is Result2.Success)
        // The upper bound itself passes, so the end date is included.
        assertTrue(validateDateRange(day(2024, 1, 1), day(2024, 12, 31), "31/12/2024") is Result2.Success)
        assertTrue(validateDateRange(day(2024, 1, 1), day(2024, 12, 31), "01/01/2025") is Result2.Failure)
    }

    @Test
    fun aDayBeyondTheMonthsLengthFails() {
        // April has 30 days, so day 31 fails even with no bounds.
        assertTrue(validateDateRange(null, null, "31/04/2024") is Result2.Failure)
    }
}
