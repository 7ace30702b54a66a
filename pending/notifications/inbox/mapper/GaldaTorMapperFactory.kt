/*
 * Dagger-style factory that creates a GaldaTorMapper by pulling its three dependencies from
 * providers each time get runs.
 */
package notifications.inbox.mapper

import app.resources5.LocalizedStrings
import calendar.CalendarProvider
import com.calnono.one.domain.common.manager.datetime.TimeManager

/**
 * Factory that builds [GaldaTorMapper] instances from the given providers.
 */
class GaldaTorMapperFactory(
    private val timeManager: javax.inject.Provider<TimeManager>,
    private val stringLoader: javax.inject.Provider<LocalizedStrings>,
    private val calendarProvider: javax.inject.Provider<CalendarProvider>
) : dagger.internal.Factory<GaldaTorMapper> {

    /**
     * Every call builds a new mapper and calls get on each provider again, so no instance is
     * cached here.
     */
    override fun get(): GaldaTorMapper =
        newInstance(timeManager.get(), stringLoader.get(), calendarProvider.get())

    companion object {
        @JvmStatic
        fun create(
            timeManager: javax.inject.Provider<TimeManager>,
            stringLoader: javax.inject.Provider<LocalizedStrings>,
            calendarProvider: javax.inject.Provider<CalendarProvider>
        ): GaldaTorMapperFactory =
            GaldaTorMapperFactory(timeManager, stringLoader, calendarProvider)

        // Builds the mapper directly from ready dependencies; get uses it, and it can also be
        // called without providers.
        @JvmStatic
        fun newInstance(
            timeManager: TimeManager,
            stringLoader: LocalizedStrings,
            calendarProvider: CalendarProvider
        ): GaldaTorMapper = GaldaTorMapper(timeManager, stringLoader, calendarProvider)
    }
}
