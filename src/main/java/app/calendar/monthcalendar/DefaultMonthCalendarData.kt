/*
 * Fallback data: no month names, no selected date, and the interface's default dates.
 */
package app.calendar.monthcalendar

import java.util.Calendar

object DefaultMonthCalendarData : MonthCalendarData {
    override val monthNames: List<MonthNameSource> = emptyList()

    override val selectedDate: Calendar?
        get() = null
}
