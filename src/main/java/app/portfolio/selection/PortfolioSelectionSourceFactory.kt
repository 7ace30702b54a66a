/*
 * Dagger-style factory for PortfolioSelectionSource: create stores the cache-store and
 * operative-store providers. Each get() reads both, in that order, and passes them to newInstance,
 * which calls the constructor directly.
 */
package app.portfolio.selection

import app.cache2.CacheStore
import dagger.internal.Factory
import javax.inject.Provider

class PortfolioSelectionSourceFactory(private val dataRepository: Provider<CacheStore>,
    private val selectedOperativePortfolioDataSource: Provider<OperativePortfolioStore>
) : Factory<PortfolioSelectionSource> {
    override fun get(): PortfolioSelectionSource = newInstance(dataRepository.get(), selectedOperativePortfolioDataSource.get())

    companion object {
        @JvmStatic
        fun create(
            dataRepository: Provider<CacheStore>,
            selectedOperativePortfolioDataSource: Provider<OperativePortfolioStore>
        ): PortfolioSelectionSourceFactory = PortfolioSelectionSourceFactory(dataRepository, selectedOperativePortfolioDataSource)

        // Builds the source from dependencies that already exist, with no providers involved.
        @JvmStatic
        fun newInstance(
            dataRepository: CacheStore,
            selectedOperativePortfolioDataSource: OperativePortfolioStore
        ): PortfolioSelectionSource = PortfolioSelectionSource(dataRepository, selectedOperativePortfolioDataSource)
    }
}
