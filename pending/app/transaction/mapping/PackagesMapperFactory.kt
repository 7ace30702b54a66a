package app.transaction.mapping

import app.resources5.LocalizedStrings
import com.calnono.one.domain.common.manager.datetime.TimeManager

class PackagesMapperFactory(
    private val stringLoader: L20.a_2<LocalizedStrings>,
    private val stringDateProvider: L20.a_2<DateStringFormatter>,
    private val timeManager: L20.a_2<TimeManager>
) : aW.e_2<PackagesMapper> {

    /**
     * Each call fetches all three dependencies again and returns a new mapper. No instance is
     * cached.
     */
    override fun get(): PackagesMapper = newInstance(
        stringLoader.get(),
        stringDateProvider.get(),
        timeManager.get()
    )

    companion object {
        @JvmStatic
        fun create(
            stringLoader: L20.a_2<LocalizedStrings>,
            stringDateProvider: L20.a_2<DateStringFormatter>,
            timeManager: L20.a_2<TimeManager>
        ): PackagesMapperFactory {
            // Only stores the arguments. No get() is called before get() on the factory.
            return PackagesMapperFactory(stringLoader, stringDateProvider, timeManager)
        }

        @JvmStatic
        fun newInstance(
            stringLoader: LocalizedStrings,
            stringDateProvider: DateStringFormatter,
            timeManager: TimeManager
        ): PackagesMapper {
            // Builds a mapper directly from dependencies that are already resolved.
            return PackagesMapper(
                stringLoader = stringLoader,
                stringDateProvider = stringDateProvider,
                timeManager = timeManager
            )
        }
    }
}
