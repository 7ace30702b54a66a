/*
 * Calendar helpers: copy() clones a calendar, addYearsMonthsDays() mutates the receiver in place,
 * and toMidnightDate() reads a calendar's day and returns the start of that day as a Date.
 */
package util.extensions

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

fun Calendar.copy(): Calendar = this.clone() as Calendar

fun Calendar.addYearsMonthsDays(
    years: Int = 0,
    months: Int = 0,
    days: Int = 0
) = apply {
    // Units are added largest first, so month-end clamping (day 31 plus one month lands on a
    // shorter month's last day) happens before days are added.
    this.add(Calendar.YEAR, years)
    this.add(Calendar.MONTH, months)
    this.add(Calendar.DAY_OF_MONTH, days)
}

/**
 * Fields are read in the receiver's own time zone but set in the default zone, so an input at
 * 15:42:07.300 gives 00:00:00.000 of the same calendar day.
 */
fun Calendar.toMidnightDate() = Calendar.getInstance(TimeZone.getDefault()).apply {
    set(Calendar.YEAR, this@toMidnightDate.get(Calendar.YEAR))
    set(Calendar.MONTH, this@toMidnightDate.get(Calendar.MONTH))
    set(Calendar.DAY_OF_MONTH, this@toMidnightDate.get(Calendar.DAY_OF_MONTH))
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}.time
