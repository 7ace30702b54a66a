/*
 * Dagger factory for SelectedLorroRenCardsDataSource. create wraps a CacheStore Provider, and each
 * get() asks that provider for a CacheStore and builds a new data source through
 * provideDataSource. The factory holds no instance of its own.
 */
package app.selverix

import dagger.internal.Factory as e_2
import app.cache2.CacheStore

class SelectedLorroRenCardsDataSourceFactory(
    private val dataRepositoryProvider: javax.inject.Provider<CacheStore>
) : e_2<SelectedLorroRenCardsDataSource> {
    override fun get(): SelectedLorroRenCardsDataSource = provideDataSource(
        dataRepository = dataRepositoryProvider.get()
    )

    companion object {
        @annotations.MethodMarker
        @JvmStatic
        fun create(dataRepository: javax.inject.Provider<CacheStore>): SelectedLorroRenCardsDataSourceFactory =
            SelectedLorroRenCardsDataSourceFactory(dataRepository)

        @annotations.MethodMarker
        fun provideDataSource(dataRepository: CacheStore): SelectedLorroRenCardsDataSource =
            SelectedLorroRenCardsDataSource(dataRepository)
    }
}
