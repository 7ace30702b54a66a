/*
 * Dagger factory for SelectedCardFeeTransactionDataSource. It holds a CacheStore provider and
 * resolves it only when get is called.
 */
package app.cardfee

import app.cache2.CacheStore
import dagger.internal.Factory
import javax.inject.Provider

class SelectedCardFeeTransactionDataSourceFactory(
    private val dataRepositoryProvider: Provider<CacheStore>
) : Factory<SelectedCardFeeTransactionDataSource> {

    /**
     * Each call asks the provider again and builds a new data source. Whether the store instance
     * is shared depends on the provider.
     */
    override fun get(): SelectedCardFeeTransactionDataSource =
        newInstance(dataRepositoryProvider.get())

    companion object {
        // Only wraps the provider; nothing is resolved at this point.
        @JvmStatic
        fun create(
            dataRepositoryProvider: Provider<CacheStore>
        ): SelectedCardFeeTransactionDataSourceFactory =
            SelectedCardFeeTransactionDataSourceFactory(dataRepositoryProvider)

        // Builds from a ready store, bypassing the provider.
        @JvmStatic
        fun newInstance(
            dataRepository: CacheStore
        ): SelectedCardFeeTransactionDataSource =
            SelectedCardFeeTransactionDataSource(dataRepository)
    }
}
