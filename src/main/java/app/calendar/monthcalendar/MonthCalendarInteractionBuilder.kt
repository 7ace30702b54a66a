/*
 * Copies the debounce time and the callback from a source or from the default, and builds a new
 * object. Only the callback can be replaced, so the debounce always comes from the source or is
 * 450.
 */
package app.calendar.monthcalendar

import java.util.Calendar

class MonthCalendarInteractionBuilder(
    source: MonthCalendarInteraction? = null,
) {
    private var customDebounceTimeMs: Long =
        (source ?: DefaultMonthCalendarInteraction)
            .customDebounceTimeMs

    private var onDateSelected: (Calendar) -> Unit =
        source?.onDateSelected
            ?: DefaultMonthCalendarInteraction.onDateSelected

    fun build(): MonthCalendarInteraction =
        MonthCalendarInteractionImpl(
            customDebounceTimeMs = customDebounceTimeMs,
            onDateSelected = onDateSelected,
        )

    fun setOnDateSelected(onDateSelected: (Calendar) -> Unit) {
        this.onDateSelected = onDateSelected
    }
}
