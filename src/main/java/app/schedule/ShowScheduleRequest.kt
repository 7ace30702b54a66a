/*
 * Asks to show the schedule from a date, noting whether the user chose it.
 */
package app.schedule

import java.util.Calendar

data class ShowScheduleRequest(val startDate: Calendar, val isDateSetByUser: Boolean)
