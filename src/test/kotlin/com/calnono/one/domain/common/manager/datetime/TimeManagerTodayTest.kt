/*
 * getToday must turn a locale calendar set to 15:30 into the same day at 00:00.
 */
package com.calnono.one.domain.common.manager.datetime

import currency.format.CurrencyLocaleInfo
import java.util.Calendar
import java.util.GregorianCalendar
import org.junit.Assert.assertEquals
import org.junit.Test

class TimeManagerTodayTest {
    @Test
    fun todayInTheAfternoonStartsAtMidnight() {
        val today = TimeManagerImpl(object : CurrencyLocaleInfo {
            // The getter builds a new calendar on each read, so changes made by getToday cannot
            // leak into a later read.
            override val calendar: Calendar get() = GregorianCalendar(2024, 2, 5, 15, 30)
        }).getToday()

        assertEquals(GregorianCalendar(2024, 2, 5).time, today.time)
    }
}
