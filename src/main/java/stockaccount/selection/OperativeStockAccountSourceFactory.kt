/*
 * Dagger factory for OperativeStockAccountSource: create wraps a CacheStore provider, and each
 * get() asks that provider for a store and builds a new source through newInstance, which can also
 * be called directly with a ready store.
 */
package stockaccount.selection

import app.cache2.CacheStore
import dagger.internal.Factory
import javax.inject.Provider

class OperativeStockAccountSourceFactory(
    private val dataRepository: Provider<CacheStore>
) : Factory<OperativeStockAccountSource> {
    override fun get(): OperativeStockAccountSource = newInstance(
        dataRepository.get()
    )

    companion object {
        @JvmStatic
        fun create(dataRepository: Provider<CacheStore>): OperativeStockAccountSourceFactory =
            OperativeStockAccountSourceFactory(dataRepository)

        @JvmStatic
        fun newInstance(dataRepository: CacheStore) =
            OperativeStockAccountSource(dataRepository)
    }
}
