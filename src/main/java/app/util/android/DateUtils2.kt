package app.util.android

import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object DateUtils2 {

    /** Converts a Date into a Calendar instance. */
    private fun Date.toCalendar(): Calendar =
        Calendar.getInstance().apply { time = this@toCalendar }

    /**
     * Resets the time of day of a date to midnight and sets the calendar's time zone to UTC.
     */
    private fun startOfDayUtc(d: Date): Calendar =
        d.toCalendar().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            timeZone = TimeZone.getTimeZone("UTC")
        }

    /**
     * Calculates the whole number of days between two dates,
     * after resetting both to the start of the day.
     */
    fun daysBetween(d1: Date, d2: Date): Long =
        TimeUnit.DAYS.convert(
            startOfDayUtc(d2).timeInMillis - startOfDayUtc(d1).timeInMillis,
            TimeUnit.MILLISECONDS
        )

    /**
     * Returns the exact time difference between two dates in milliseconds.
     */
    fun millisBetween(d1: Date, d2: Date): Long =
        TimeUnit.MILLISECONDS.convert(
            d2.time - d1.time,
            TimeUnit.MILLISECONDS
        )

    /**
     * Returns the difference in calendar years between two dates.
     */
    fun yearsBetween(d1: Date, d2: Date): Int =
        d2.toCalendar().get(Calendar.YEAR) - d1.toCalendar().get(Calendar.YEAR)

    /**
     * Checks if two dates fall on the same calendar day,
     * ignoring time components.
     */
    fun isSameDate(date1: Date, date2: Date): Boolean {
        // Both calendars use the default time zone, so the result depends on the device zone.
        val cal1 = date1.toCalendar()
        val cal2 = date2.toCalendar()

        return listOf(
            Calendar.DAY_OF_MONTH,
            Calendar.MONTH,
            Calendar.YEAR
        ).all { field -> cal1.get(field) == cal2.get(field) }
    }

    /**
     * Returns true if the date's year is neither 9999 nor 1.
     */
    fun isValidDate(date: Date): Boolean =
        isValidYear(date.toCalendar().get(Calendar.YEAR))

    /**
     * Returns true if the year is neither 9999 nor 1.
     */
    fun isValidYear(year: Int): Boolean =
        year != 9999 && year != 1
}
