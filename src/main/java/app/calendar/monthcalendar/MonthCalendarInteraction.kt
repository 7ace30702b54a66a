/*
 * Interaction settings. The defaults are a 450 ms debounce and a callback that does nothing.
 */
package app.calendar.monthcalendar

import java.util.Calendar

interface MonthCalendarInteraction {
    val customDebounceTimeMs: Long
        get() = 450L

    val onDateSelected: (Calendar) -> Unit
        get() = {}
}
