/*
 * A Dagger Factory for SelectedRelatedCardTransactionDataSource. create wraps the CacheStore
 * provider without resolving it. Each get() resolves a store and builds a new data source through
 * newInstance, so sharing one instance depends on the component's scoping, not on this class.
 */
package app.melmerel

import annotations.MethodMarker
import app.cache2.CacheStore
import javax.inject.Provider
import dagger.internal.Factory

class SelectedRelatedCardTransactionDataSourceFactory(
    private val dataRepositoryProvider: Provider<CacheStore>
) : Factory<SelectedRelatedCardTransactionDataSource> {

    override fun get() = newInstance(
        dataRepositoryProvider.get()
    )

    companion object {
        @MethodMarker
        @JvmStatic
        fun create(
            dataRepositoryProvider: Provider<CacheStore>
        ): SelectedRelatedCardTransactionDataSourceFactory {
            return SelectedRelatedCardTransactionDataSourceFactory(dataRepositoryProvider)
        }

        @MethodMarker
        fun newInstance(dataRepository: CacheStore) = SelectedRelatedCardTransactionDataSource(dataRepository)
    }
}
