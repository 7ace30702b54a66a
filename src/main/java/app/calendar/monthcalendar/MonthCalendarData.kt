/*
 * Dates, month names and selection for a month calendar. By default currentDate and limitDateAfter
 * are today, and limitDateBefore is CalendarLimits.limitDateAfter.
 */
package app.calendar.monthcalendar

import java.util.Calendar

interface MonthCalendarData {
    val currentDate: Calendar
        get() = CalendarLimits.currentDate

    val limitDateAfter: Calendar
        get() = CalendarLimits.currentDate

    val limitDateBefore: Calendar
        get() = CalendarLimits.limitDateAfter

    val monthNames: List<MonthNameSource>

    val selectedDate: Calendar?
}
