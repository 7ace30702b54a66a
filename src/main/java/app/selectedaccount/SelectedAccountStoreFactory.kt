/*
 * Builds SelectedAccountStore from providers of CacheStore and SelectedOperativeAccountDataSource.
 * create() only keeps the providers; get() resolves both and passes them, in constructor order, to
 * newInstance().
 */
package app.selectedaccount

import app.cache2.CacheStore
import javax.inject.Provider
import dagger.internal.Factory
import account.selected.SelectedOperativeAccountDataSource

class SelectedAccountStoreFactory(
    private val dataRepositoryProvider: Provider<CacheStore>,
    private val selectedOperativeAccountDataSourceProvider: Provider<SelectedOperativeAccountDataSource>
) : Factory<SelectedAccountStore> {
    override fun get(): SelectedAccountStore {
        // Each call resolves both providers and returns a new store; this factory does not reuse
        // an instance between calls.
        return newInstance(dataRepositoryProvider.get(), selectedOperativeAccountDataSourceProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            dataRepositoryProvider: Provider<CacheStore>,
            selectedOperativeAccountDataSourceProvider: Provider<SelectedOperativeAccountDataSource>
        ): SelectedAccountStoreFactory {
            // No provider is resolved at this point.
            return SelectedAccountStoreFactory(dataRepositoryProvider, selectedOperativeAccountDataSourceProvider)
        }

        @JvmStatic
        fun newInstance(
            dataRepository: CacheStore,
            selectedOperativeAccountDataSource: SelectedOperativeAccountDataSource
        ): SelectedAccountStore {
            // Calls the constructor directly with values the caller already holds.
            return SelectedAccountStore(dataRepository, selectedOperativeAccountDataSource)
        }
    }
}
