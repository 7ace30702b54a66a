/*
 * Adds Calendar properties for year, day of month and month, where month is zero-based as Calendar
 * stores it. Two formatters pass the calendar to TimeManager's formatCalendar with a
 * day-month-year format, and formatReplaced wraps that text in a date replacement for localized
 * strings.
 */
package app.common.view

import app.datetime.formatCalendar
import app.resources5.LocalizedStrings
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.strings.StringReplacement
import java.util.Calendar

var Calendar.year: Int
    get() = get(Calendar.YEAR)
    set(value) {
        set(Calendar.YEAR, value)
    }

val Calendar.day: Int
    get() = get(Calendar.DAY_OF_MONTH)

val Calendar.month: Int
    get() = get(Calendar.MONTH)

fun Calendar.formatDayMonthYear(stringLoader: LocalizedStrings, timeManager: TimeManager): String =
    timeManager.formatCalendar(this, TimeManager.TimeFormat.DD7MM7YYYY, stringLoader)

fun Calendar.formatReplaced(
    stringLoader: LocalizedStrings,
    timeManager: TimeManager
) = StringReplacement.forDate().withText(
    timeManager.formatCalendar(this, TimeManager.TimeFormat.D7M7YYYY, stringLoader)
)
