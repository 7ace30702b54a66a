/*
 * Dagger-style factory for GlobalHistoryTransactionMapper. It holds a provider for each
 * dependency, and on every get call it resolves each provider and builds a new mapper through
 * newMapper. create and newMapper are static entry points for wiring, either with providers or
 * with ready instances.
 */
package app.globalhistory.presentation

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import app.resources5.LocalizedStrings
import globalhistory.CategoryIconMapper

@Suppress("LongParameterList")
class GlobalHistoryTransactionMapperFactory(
    private val stringLoaderProvider: a_2<LocalizedStrings>,
    private val stringDateProvider: a_2<DateLabelFormatter>,
    private val categoriesIconsProvider: a_2<CategoryIconMapper>,
) : e_2<GlobalHistoryTransactionMapper> {
    /**
     * Returns a new mapper on every call; nothing is cached here.
     */
    override fun get() =
        newMapper(
            stringLoader = stringLoaderProvider.get(),
            stringDateProvider = stringDateProvider.get(),
            categoriesIconsProvider = categoriesIconsProvider.get(),
        )

    companion object {
        @JvmStatic
        fun create(
            stringLoaderProvider: a_2<LocalizedStrings>,
            stringDateProvider: a_2<DateLabelFormatter>,
            categoriesIconsProvider: a_2<CategoryIconMapper>,
        ): GlobalHistoryTransactionMapperFactory = GlobalHistoryTransactionMapperFactory(
            stringLoaderProvider = stringLoaderProvider,
            stringDateProvider = stringDateProvider,
            categoriesIconsProvider = categoriesIconsProvider,
        )

        // Builds a mapper directly from resolved dependencies, without going through providers.
        @JvmStatic
        fun newMapper(
            stringLoader: LocalizedStrings,
            stringDateProvider: DateLabelFormatter,
            categoriesIconsProvider: CategoryIconMapper,
        ): GlobalHistoryTransactionMapper = GlobalHistoryTransactionMapper(
            stringLoader = stringLoader,
            stringDateProvider = stringDateProvider,
            categoriesIconsProvider = categoriesIconsProvider,
        )
    }
}
