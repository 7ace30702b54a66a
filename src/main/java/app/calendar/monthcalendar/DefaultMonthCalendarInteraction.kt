/*
 * Fallback that keeps the interface defaults: a 450 ms debounce and a no-op callback.
 */
package app.calendar.monthcalendar

object DefaultMonthCalendarInteraction : MonthCalendarInteraction
