/*
 * Helpers for Calendar and Date: truncating to midnight, comparing days, and formatting and
 * parsing with SimpleDateFormat, defaulting to dd/MM/yyyy.
 */
package app.date

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * The zone is switched to UTC before the time fields are zeroed, so the result is midnight UTC.
 * The receiver itself is changed and returned.
 */
fun Calendar.toUtcMidnight(): Calendar {
    timeZone = TimeZone.getTimeZone("UTC")
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
    return this
}

fun Calendar.formatCalendar(timeFormat: String = "dd/MM/yyyy"): String =
    SimpleDateFormat(timeFormat).apply {
        calendar = this@formatCalendar
        // Copying the calendar's zone makes the output follow that zone instead of the default
        // one.
        timeZone = calendar.timeZone
    }.format(timeInMillis)

fun Date.formatDate(timeFormat: String = "dd/MM/yyyy"): String = SimpleDateFormat(timeFormat).format(this)

fun today() = Calendar.getInstance().apply {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}

/**
 * Each field builds two new calendars in the default zone and compares day, month and year.
 */
fun isSameDay(date1: Date, date2: Date) = arrayOf(
    Calendar.DAY_OF_MONTH,
    Calendar.MONTH,
    Calendar.YEAR,
).none { today().apply { time = date1 }[it] != today().apply { time = date2 }[it] }

fun String.parseDate(timeFormat: String = "dd/MM/yyyy"): Date = SimpleDateFormat(timeFormat).parse(this)
