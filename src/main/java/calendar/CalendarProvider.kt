/*
 * Hands out a new Calendar, set to the current moment, on every call.
 */
package calendar

import java.util.Calendar

class CalendarProvider {

    fun getCalendar(): Calendar {
        // The result uses the default time zone and locale.
        return Calendar.getInstance()
    }
}
