/*
 * Stateless Dagger Factory: getInstance returns this object itself, and get() builds a new
 * CalendarProvider on each call.
 */
package calendar

import dagger.internal.Factory

object CalendarProviderFactory : Factory<CalendarProvider> {
    @JvmStatic
    fun getInstance(): CalendarProviderFactory = this

    @JvmStatic
    fun createCalendarProvider(): CalendarProvider = CalendarProvider()

    override fun get(): CalendarProvider = createCalendarProvider()
}
