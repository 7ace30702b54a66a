/*
 * Dagger factory for AccountTransactionSelectionStore. create() keeps the two providers, and each
 * get() resolves both of them and hands the results to newInstance, which calls the constructor
 * directly. Nothing here caches the store, so whether repeated get() calls share one instance
 * depends on how the caller scopes this factory.
 */
package app.transaction.selection

import app.cache2.CacheStore
import dagger.internal.Factory
import javax.inject.Provider
import selectedtransaction.SelectedOperativeAccountTransactionDataSource

class AccountTransactionSelectionStoreFactory(
    private val dataRepository: Provider<CacheStore>,
    private val selectedOperativeAccountTransactionDataSource: Provider<SelectedOperativeAccountTransactionDataSource>
) : Factory<AccountTransactionSelectionStore> {

    /**
     * Both providers are resolved again on every call, the cache store first, in
     * constructor-argument order.
     */
    override fun get(): AccountTransactionSelectionStore {
        return newInstance(
            dataRepository.get(),
            selectedOperativeAccountTransactionDataSource.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            dataRepository: Provider<CacheStore>,
            selectedOperativeAccountTransactionDataSource: Provider<SelectedOperativeAccountTransactionDataSource>
        ): AccountTransactionSelectionStoreFactory {
            return AccountTransactionSelectionStoreFactory(
                dataRepository,
                selectedOperativeAccountTransactionDataSource
            )
        }

        /**
         * Skips the providers entirely, for callers that already hold both dependencies.
         */
        @JvmStatic
        fun newInstance(
            dataRepository: CacheStore,
            selectedOperativeAccountTransactionDataSource: SelectedOperativeAccountTransactionDataSource
        ): AccountTransactionSelectionStore {
            return AccountTransactionSelectionStore(
                dataRepository,
                selectedOperativeAccountTransactionDataSource
            )
        }
    }
}
