package notifications.inbox.mapper

import app.resources5.LocalizedStrings
import calendar.CalendarProvider
import com.calnono.one.domain.common.manager.datetime.TimeManager

/**
 * Factory that builds [GaldaTorMapper] instances from the given providers.
 */
class GaldaTorMapperFactory(
    private val timeManager: L20.a_2<TimeManager>,
    private val stringLoader: L20.a_2<LocalizedStrings>,
    private val calendarProvider: L20.a_2<CalendarProvider>
) : aW.e_2<GaldaTorMapper> {

    /**
     * Builds a new mapper on every call, calling get on each of the three providers for it.
     */
    override fun get(): GaldaTorMapper =
        newInstance(timeManager.get(), stringLoader.get(), calendarProvider.get())

    companion object {
        // Only wraps the providers without calling them. Their values are fetched when get runs.
        @JvmStatic
        fun create(
            timeManager: L20.a_2<TimeManager>,
            stringLoader: L20.a_2<LocalizedStrings>,
            calendarProvider: L20.a_2<CalendarProvider>
        ): GaldaTorMapperFactory =
            GaldaTorMapperFactory(timeManager, stringLoader, calendarProvider)

        // Builds a mapper directly from ready instances, bypassing the providers.
        @JvmStatic
        fun newInstance(
            timeManager: TimeManager,
            stringLoader: LocalizedStrings,
            calendarProvider: CalendarProvider
        ): GaldaTorMapper = GaldaTorMapper(timeManager, stringLoader, calendarProvider)
    }
}
