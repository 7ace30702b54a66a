/*
 * Gathers calendar data from a source or from the default, lets callers replace limitDateBefore,
 * the month names and the selected date, and builds a new object. Calendars are passed by
 * reference. With no source they are the shared CalendarLimits instances, so mutating one changes
 * the default everywhere.
 */
package app.calendar.monthcalendar

import java.util.Calendar

class MonthCalendarDataBuilder(
    source: MonthCalendarData? = null,
) {
    private var currentDate: Calendar = source?.currentDate ?: DefaultMonthCalendarData.currentDate

    private var limitDateAfter: Calendar = (source ?: DefaultMonthCalendarData).limitDateAfter

    private var limitDateBefore: Calendar = (source ?: DefaultMonthCalendarData).limitDateBefore

    private var monthNames: List<MonthNameSource> = source?.monthNames ?: DefaultMonthCalendarData.monthNames

    /**
     * This is null when there is no source. setSelectedDate takes a non-null Calendar, so this
     * builder cannot set it back to null.
     */
    private var selectedDate: Calendar? = (source ?: DefaultMonthCalendarData).selectedDate

    fun build(): MonthCalendarData =
        MonthCalendarDataImpl(
            currentDate = currentDate,
            limitDateAfter = limitDateAfter,
            limitDateBefore = limitDateBefore,
            monthNames = monthNames,
            selectedDate = selectedDate,
        )

    fun setLimitDateBefore(limitDateBefore: Calendar) {
        this.limitDateBefore = limitDateBefore
    }

    fun setMonthNames(monthNames: List<MonthNameSource>) {
        this.monthNames = monthNames
    }

    fun setSelectedDate(selectedDate: Calendar) {
        this.selectedDate = selectedDate
    }
}
