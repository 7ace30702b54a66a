/*
 * Stateless Dagger factory singleton that creates DefaultCalendarProvider instances.
 */
package app.calendar

import annotations.MethodMarker
import dagger.internal.Factory

object CalendarProviderFactory : Factory<DefaultCalendarProvider> {

    @JvmStatic
    @MethodMarker
    fun getInstance(): CalendarProviderFactory {
        // Returns the object itself because it holds no state.
        return this
    }

    @JvmStatic
    @MethodMarker
    fun provideCalendarProvider(): DefaultCalendarProvider {
        return DefaultCalendarProvider()
    }

    /**
     * Each call builds a new, uncached provider.
     */
    override fun get(): DefaultCalendarProvider = provideCalendarProvider()
}
