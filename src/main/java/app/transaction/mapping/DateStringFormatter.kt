/*
 * Formats a Calendar into display text using localized month and weekday names from
 * LocalizedStrings. Both public format methods read the calendar fields and map the month and
 * weekday numbers to resource ids with the two helper functions. They then assemble the string.
 * When the calendar is null, both return the same fixed marker text instead of throwing.
 */
package app.transaction.mapping

import app.resources5.LocalizedStrings
import app.resources5.ResourceIds
import java.util.Calendar

class DateStringFormatter(private val stringLoader: LocalizedStrings) {
    /**
     * For day 5 in March on a Tuesday, the result is 5, then the March label in upper case, then a
     * pipe, then the Tuesday label. Only the month name is uppercased. Kotlin's uppercase() uses
     * the invariant locale rather than the device locale.
     */
    fun formatDateWithWeekday(calendar: Calendar?): String {
        return if (calendar != null) {
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val weekday = dayOfWeekResource(calendar.get(Calendar.DAY_OF_WEEK))
            val month = monthResource(calendar.get(Calendar.MONTH))
            "$day ${stringLoader.getString(month).toString().uppercase()} | ${stringLoader.getString(weekday)}"
        } else {
            "missing_date"
        }
    }
    /**
     * Produces the day, the month label and the year separated by spaces. The month label is not
     * uppercased here, unlike in formatDateWithWeekday.
     */
    fun formatDate(calendar: Calendar?): String {
        return if (calendar != null) {
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val month = monthResource(calendar.get(Calendar.MONTH))
            val year = calendar.get(Calendar.YEAR)
            "$day ${stringLoader.getString(month)} $year"
        } else {
            "missing_date"
        }
    }
    /**
     * Any value outside MONDAY to SATURDAY gives the Sunday label. That covers SUNDAY itself and
     * also any out-of-range number.
     */
    fun dayOfWeekResource(dayOfWeek: Int) = when (dayOfWeek) {
        Calendar.MONDAY -> ResourceIds.weekdayMonday
        Calendar.TUESDAY -> ResourceIds.weekdayTuesday
        Calendar.WEDNESDAY -> ResourceIds.weekdayWednesday
        Calendar.THURSDAY -> ResourceIds.weekdayThursday
        Calendar.FRIDAY -> ResourceIds.weekdayFriday
        Calendar.SATURDAY -> ResourceIds.weekdaySaturday
        else -> ResourceIds.weekdaySunday
    }
    /**
     * Calendar months are zero-based, so JANUARY is 0 and NOVEMBER is 10. Anything not matched
     * gives the December label, including DECEMBER itself and invalid values.
     */
    fun monthResource(calendarMonth: Int) = when (calendarMonth) {
        Calendar.JANUARY -> ResourceIds.monthJanuary
        Calendar.FEBRUARY -> ResourceIds.monthFebruary
        Calendar.MARCH -> ResourceIds.monthMarch
        Calendar.APRIL -> ResourceIds.monthApril
        Calendar.MAY -> ResourceIds.monthMay
        Calendar.JUNE -> ResourceIds.monthJune
        Calendar.JULY -> ResourceIds.monthJuly
        Calendar.AUGUST -> ResourceIds.monthAugust
        Calendar.SEPTEMBER -> ResourceIds.monthSeptember
        Calendar.OCTOBER -> ResourceIds.monthOctober
        Calendar.NOVEMBER -> ResourceIds.monthNovember
        else -> ResourceIds.monthDecember
    }
    companion object
}
