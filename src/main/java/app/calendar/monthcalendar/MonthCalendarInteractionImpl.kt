/*
 * Holds the debounce time and the date callback, with equality and hashing over both.
 */
package app.calendar.monthcalendar

import java.util.Calendar
import java.util.Objects

internal class MonthCalendarInteractionImpl(
    override val customDebounceTimeMs: Long,
    override val onDateSelected: (Calendar) -> Unit,
) : MonthCalendarInteraction {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (MonthCalendarInteractionImpl::class.java != other?.javaClass) return false
        other as MonthCalendarInteractionImpl
        // Function values usually compare by identity. Equal debounce times paired with two
        // separately created lambdas therefore give unequal objects.
        return customDebounceTimeMs == other.customDebounceTimeMs &&
            onDateSelected == other.onDateSelected
    }

    override fun hashCode(): Int = Objects.hash(customDebounceTimeMs, onDateSelected)

    override fun toString(): String =
        "MonthCalendarInteraction(" +
            "customDebounceTimeMs=$customDebounceTimeMs, " +
            "onDateSelected=$onDateSelected" +
            ")"
}
