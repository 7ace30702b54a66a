/*
 * Creates PackagesMapper instances through Dagger's Factory interface. It holds a
 * javax.inject.Provider for each constructor dependency, reads all three on every get() call and
 * passes the values to newInstance, which calls the constructor.
 */
package app.transaction.mapping

import app.resources5.LocalizedStrings
import com.calnono.one.domain.common.manager.datetime.TimeManager

class PackagesMapperFactory(
    private val stringLoader: javax.inject.Provider<LocalizedStrings>,
    private val stringDateProvider: javax.inject.Provider<DateStringFormatter>,
    private val timeManager: javax.inject.Provider<TimeManager>
) : dagger.internal.Factory<PackagesMapper> {

    /**
     * Each call reads the providers again and builds a new mapper; nothing is cached here.
     */
    override fun get(): PackagesMapper = newInstance(
        stringLoader.get(),
        stringDateProvider.get(),
        timeManager.get()
    )

    companion object {
        // Stores the providers without reading them, so their values are fetched later by get().
        @JvmStatic
        fun create(
            stringLoader: javax.inject.Provider<LocalizedStrings>,
            stringDateProvider: javax.inject.Provider<DateStringFormatter>,
            timeManager: javax.inject.Provider<TimeManager>
        ): PackagesMapperFactory {
            return PackagesMapperFactory(stringLoader, stringDateProvider, timeManager)
        }

        // Lets callers that already hold the dependencies build a mapper without providers.
        @JvmStatic
        fun newInstance(
            stringLoader: LocalizedStrings,
            stringDateProvider: DateStringFormatter,
            timeManager: TimeManager
        ): PackagesMapper {
            return PackagesMapper(
                stringLoader = stringLoader,
                stringDateProvider = stringDateProvider,
                timeManager = timeManager
            )
        }
    }
}
