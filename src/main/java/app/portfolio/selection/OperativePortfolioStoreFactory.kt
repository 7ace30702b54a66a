/*
 * Dagger-style factory for OperativePortfolioStore: create wraps the cache-store provider, and
 * each get() reads it and builds a new store through newInstance, which calls the constructor
 * directly.
 */
package app.portfolio.selection

import app.cache2.CacheStore
import dagger.internal.Factory
import javax.inject.Provider

class OperativePortfolioStoreFactory(private val dataRepository: Provider<CacheStore>
) : Factory<OperativePortfolioStore> {
    override fun get(): OperativePortfolioStore = newInstance(dataRepository.get())

    companion object {
        @JvmStatic
        fun create(dataRepository: Provider<CacheStore>): OperativePortfolioStoreFactory =
            OperativePortfolioStoreFactory(dataRepository)

        @JvmStatic
        fun newInstance(dataRepository: CacheStore): OperativePortfolioStore =
            OperativePortfolioStore(dataRepository)
    }
}
