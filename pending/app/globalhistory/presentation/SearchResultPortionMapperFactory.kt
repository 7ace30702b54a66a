/*
 * Dagger factory for SearchResultPortionMapper that keeps a SearchState provider and resolves it
 * only when get() runs, through newMapper, which direct callers can also use.
 */
package app.globalhistory.presentation

import javax.inject.Provider
import dagger.internal.Factory
import globalhistory.filters.SearchState

class SearchResultPortionMapperFactory(
    private val dataHolderProvider: Provider<SearchState>
) : Factory<SearchResultPortionMapper> {
    companion object {
        @JvmStatic
        fun create(dataHolderProvider: Provider<SearchState>) =
            SearchResultPortionMapperFactory(dataHolderProvider)

        @Suppress("MemberVisibilityCanBePrivate")
        @JvmStatic
        fun newMapper(dataHolder: SearchState) = SearchResultPortionMapper(dataHolder)
    }

    /**
     * Each call builds a new mapper; whether mappers share one SearchState depends on the
     * provider's scope.
     */
    override fun get(): SearchResultPortionMapper = newMapper(dataHolderProvider.get())
}
