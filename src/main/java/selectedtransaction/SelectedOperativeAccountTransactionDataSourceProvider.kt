/*
 * Dagger factory for the transaction data source: get() resolves the CacheStore provider and
 * constructs a new data source on every call, never caching one itself.
 */
package selectedtransaction

import app.cache2.CacheStore
import javax.inject.Provider
import dagger.internal.Factory

class SelectedOperativeAccountTransactionDataSourceProvider(
    private val dataRepository: Provider<CacheStore>
) : Factory<SelectedOperativeAccountTransactionDataSource> {

    override fun get(): SelectedOperativeAccountTransactionDataSource =
        provideSelectedTransactionDataSource(
            dataRepository.get()
        )

    companion object {
        // Static entry points let generated code build the factory from a provider, or build the
        // data source straight from an existing store.
        @JvmStatic
        fun create(dataRepository: Provider<CacheStore>): SelectedOperativeAccountTransactionDataSourceProvider =
            SelectedOperativeAccountTransactionDataSourceProvider(dataRepository)

        @JvmStatic
        fun provideSelectedTransactionDataSource(
            dataRepository: CacheStore
        ): SelectedOperativeAccountTransactionDataSource =
            SelectedOperativeAccountTransactionDataSource(dataRepository)
    }
}
