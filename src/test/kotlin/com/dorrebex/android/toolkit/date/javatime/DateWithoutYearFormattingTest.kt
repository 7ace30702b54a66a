/*
 * Checks the date helpers of DateWithoutYearFormattingExtensions under an en-US locale set by
 * @Config. A date in the clock's year is formatted without its year, and any other date gets the
 * full localized form. Picker milliseconds at UTC midnight convert back to the same day.
 */
package com.dorrebex.android.toolkit.date.javatime

import android.content.Context
import com.dorrebex.android.toolkit.ContextProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.time.Clock
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.FormatStyle

/**
 * A screen's formatting helper as screens set it up: lazy formatters with a month-day pattern for
 * the short form, and the current date taken from a clock pinned to 10 May 2024.
 */
private class Formatting : ContextProvider, DateWithoutYearFormattingExtensions {
    override val context: Context = RuntimeEnvironment.getApplication()
    /**
     * A fixed clock makes "current year" mean 2024 whatever the machine's date is.
     */
    override val clock: Clock = Clock.fixed(LocalDate.of(2024, 5, 10).atUTCStartOfDay(), ZoneOffset.UTC)
    /**
     * The lambda ignores both arguments and always returns "d MMMM" for the short pattern.
     */
    override val dateFormatters by lazyDateFormatters { _, _ -> "d MMMM" }
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rUS")
class DateWithoutYearFormattingTest {

    @Test
    fun `a date of the current year is shown without its year, others in full`() {
        with(Formatting()) {
            // 3 March 2024 shares the clock's year, so "d MMMM" gives "3 March". The 2023 date
            // gets the locale's LONG form, "March 3, 2023".
            assertEquals("3 March", LocalDate.of(2024, 3, 3).formatWithoutYearIfCurrent(FormatStyle.LONG))
            assertEquals("March 3, 2023", LocalDate.of(2023, 3, 3).formatWithoutYearIfCurrent(FormatStyle.LONG))
        }
    }

    @Test
    fun `picker milliseconds at UTC midnight give back the chosen day`() {
        with(Formatting()) {
            val day = LocalDate.of(2024, 2, 29)
            // Uses the leap day 29 February 2024. Its UTC-midnight milliseconds must convert back
            // to the same LocalDate, not a neighbouring day.
            assertEquals(day, localDateFromEpochMilli(day.atUTCStartOfDay().toEpochMilli()))
        }
    }
}
