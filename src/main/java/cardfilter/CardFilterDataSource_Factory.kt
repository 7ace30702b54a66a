/*
 * Dagger factory that builds CardFilterDataSource from a CacheStore provider.
 */
package cardfilter

import app.cache2.CacheStore
import dagger.internal.Factory
import javax.inject.Provider

class CardFilterDataSource_Factory(
    dataRepository: Provider<CacheStore>
) : Factory<CardFilterDataSource> {
    private val dataRepositoryProvider: Provider<CacheStore> = dataRepository

    /**
     * Resolves the provider on every call, so each get builds a new CardFilterDataSource around
     * the CacheStore it returns.
     */
    override fun get(): CardFilterDataSource {
        return newInstance(dataRepositoryProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(dataRepository: Provider<CacheStore>): CardFilterDataSource_Factory {
            return CardFilterDataSource_Factory(dataRepository)
        }

        @JvmStatic
        fun newInstance(dataRepository: CacheStore): CardFilterDataSource {
            return CardFilterDataSource(dataRepository)
        }
    }
}
