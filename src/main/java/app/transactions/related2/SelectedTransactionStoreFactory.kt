/*
 * Dagger-style factory for SelectedTransactionStore. create wraps providers for the cache and the
 * operative-account data source. get resolves both on every call and passes them to newInstance,
 * which calls the constructor directly, so each get returns a new store.
 */
package app.transactions.related2

import dagger.internal.Factory
import app.cache2.CacheStore
import annotations.MethodMarker
import javax.inject.Provider
import selectedtransaction.SelectedOperativeAccountTransactionDataSource

internal class SelectedTransactionStoreFactory(
    private val dataRepositoryProvider: Provider<CacheStore>,
    private val selectedTransactionSourceProvider: Provider<SelectedOperativeAccountTransactionDataSource>
) : Factory<SelectedTransactionStore> {

    /**
     * Dependencies are fetched in constructor order: cache first, then the data source.
     */
    override fun get(): SelectedTransactionStore = newInstance(
        dataRepositoryProvider.get(),
        selectedTransactionSourceProvider.get()
    )

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            dataRepositoryProvider: Provider<CacheStore>,
            selectedTransactionSourceProvider: Provider<SelectedOperativeAccountTransactionDataSource>
        ): SelectedTransactionStoreFactory {
            return SelectedTransactionStoreFactory(
                dataRepositoryProvider,
                selectedTransactionSourceProvider
            )
        }

        // For callers that already hold both dependencies and need no providers.
        @JvmStatic
        @MethodMarker
        fun newInstance(
            dataRepository: CacheStore,
            selectedTransactionSource: SelectedOperativeAccountTransactionDataSource
        ): SelectedTransactionStore {
            return SelectedTransactionStore(
                dataRepository,
                selectedTransactionSource
            )
        }
    }
}
