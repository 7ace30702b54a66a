/*
 * Dagger factory that builds a SelectedOperativeAccountDataSource: get resolves the CacheStore
 * Provider on each call and passes it to newDataSource, so each get returns a new instance.
 */
package account.selected

import app.cache2.CacheStore
import dagger.internal.Factory
import javax.inject.Provider

internal class SelectedOperativeAccountDataSourceFactory(

    private val dataRepository: Provider<CacheStore>,
) : Factory<SelectedOperativeAccountDataSource> {

    override fun get(): SelectedOperativeAccountDataSource =
        newDataSource(
            dataRepository = dataRepository.get()
        )

    companion object {
        // Only wraps the Provider; no CacheStore is resolved until get runs.
        @JvmStatic
        fun provideFactory(
            dataRepository: Provider<CacheStore>
        ) = SelectedOperativeAccountDataSourceFactory(
            dataRepository = dataRepository
        )

        @JvmStatic
        fun newDataSource(
            dataRepository: CacheStore,
        ) = SelectedOperativeAccountDataSource(
            dataRepository = dataRepository
        )
    }
}
