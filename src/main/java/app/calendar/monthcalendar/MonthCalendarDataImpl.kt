/*
 * Holds calendar data with value equality over all five properties. equals, hashCode and toString
 * all use the same set.
 */
package app.calendar.monthcalendar

import java.util.Calendar
import java.util.Objects

internal class MonthCalendarDataImpl(
    override val currentDate: Calendar,
    override val limitDateAfter: Calendar,
    override val limitDateBefore: Calendar,
    override val monthNames: List<MonthNameSource>,
    override val selectedDate: Calendar?,
) : MonthCalendarData {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (MonthCalendarDataImpl::class.java != other?.javaClass) return false
        other as MonthCalendarDataImpl
        // Calendar equality compares the instant, the time zone and the calendar settings, so two
        // dates on the same day but at different times are not equal.
        return currentDate == other.currentDate &&
            limitDateAfter == other.limitDateAfter &&
            limitDateBefore == other.limitDateBefore &&
            monthNames == other.monthNames &&
            selectedDate == other.selectedDate
    }

    /**
     * The hash follows the Calendars' current state, so changing one after storing this object in
     * a hash set changes its hash.
     */
    override fun hashCode(): Int =
        Objects.hash(currentDate, limitDateAfter, limitDateBefore, monthNames, selectedDate)

    override fun toString(): String =
        "MonthCalendarData(" +
            "currentDate=$currentDate, " +
            "limitDateAfter=$limitDateAfter, " +
            "limitDateBefore=$limitDateBefore, " +
            "monthNames=$monthNames, " +
            "selectedDate=$selectedDate" +
            ")"
}
