/*
 * Holds calendar display settings (the first weekday, the day-selection type and a colour scheme)
 * as private mutable fields with default values.
 */
package app.calendar.config

import com.calnono.globile.uicomponents.calendar.utils.CalendarType
import com.calnono.globile.uicomponents.calendar.utils.DefaultColors
import com.calnono.globile.uicomponents.calendar.utils.FIRSTDAY

class CalendarConfig {

    private var firstDay: FIRSTDAY = FIRSTDAY.MONDAY
    private var calendarType: CalendarType = CalendarType.SINGLE_DAY
    private var primaryColor: DefaultColors = DefaultColors.WHITE
    private var accentColor: DefaultColors = DefaultColors.BOSTON_RED
    /**
     * Each derived colour copies a field declared above it when the object is built, so
     * declaration order matters; for example, todayTextColor follows todayBackgroundColor and
     * backgroundColor back to WHITE.
     */
    private var backgroundColor = primaryColor
    private var textColor: DefaultColors = DefaultColors.DARK_GREY
    private var selectedDayColor: DefaultColors = accentColor
    private var selectedTextColor = selectedDayColor
    private var todayBackgroundColor = backgroundColor
    private var todayTextColor = todayBackgroundColor
    private var weekendColor = textColor
    private var weekendTextColor = weekendColor

}
