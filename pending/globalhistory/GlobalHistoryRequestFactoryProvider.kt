/*
 * Dagger factory that builds GlobalHistoryRequestFactory from three javax.inject providers,
 * imported as a_2, and implements dagger.internal.Factory, imported as e_2. Each get call reads
 * each provider and builds a new GlobalHistoryRequestFactory, so nothing is cached here. create
 * only wraps the providers. newRequestFactory calls the constructor directly with values already
 * resolved.
 */
package globalhistory

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import app.resources5.LocalizedStrings
import com.calnono.one.domain.common.manager.datetime.TimeManager
import globalhistory.filters.GlobalHistoryFilterManager

internal class GlobalHistoryRequestFactoryProvider(
    private val timeManager: a_2<TimeManager>,
    private val stringLoader: a_2<LocalizedStrings>,
    private val filtersDataHolder: a_2<GlobalHistoryFilterManager>,
): e_2<GlobalHistoryRequestFactory> {
    override fun get(): GlobalHistoryRequestFactory =
        newRequestFactory(
            timeManager.get(),
            stringLoader.get(),
            filtersDataHolder.get()
        )

    companion object {
        @JvmStatic
        fun create(timeManager: a_2<TimeManager>, stringLoader: a_2<LocalizedStrings>, filtersDataHolder: a_2<GlobalHistoryFilterManager>): GlobalHistoryRequestFactoryProvider =
            GlobalHistoryRequestFactoryProvider(timeManager, stringLoader, filtersDataHolder)

        @JvmStatic
        fun newRequestFactory(timeManager: TimeManager, stringLoader: LocalizedStrings, filtersDataHolder: GlobalHistoryFilterManager): GlobalHistoryRequestFactory =
            GlobalHistoryRequestFactory(timeManager, stringLoader, filtersDataHolder)
    }
}
