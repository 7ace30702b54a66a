/*
 * Builds two Calendars once, on first use of this object: today, and a date two years and one
 * month earlier.
 */
package app.calendar.monthcalendar

import java.util.Calendar

object CalendarLimits {
    // Two years and one month before the current date.
    val limitDateAfter: Calendar =
        Calendar.getInstance().apply {
            val month = get(Calendar.MONTH)
            var year = get(Calendar.YEAR)

            // January has no earlier month in its year, so it moves to December three years back:
            // January 2024 gives December 2021.
            if (month == Calendar.JANUARY) {
                year -= 3
                set(Calendar.YEAR, year)
                set(Calendar.MONTH, Calendar.DECEMBER)
            } else {
                // March 2024 gives February 2022.
                year -= 2
                set(Calendar.YEAR, year)
                set(Calendar.MONTH, get(Calendar.MONTH) - 1)
            }
        }

    val currentDate: Calendar = Calendar.getInstance()
}
