/*
 * Builds SelectedLorroRenAccountsDataSource for Dagger. create wraps a CacheStore provider, get
 * pulls the store from it and passes it to newInstance, and newInstance calls the constructor.
 */
package lorroren.selected

import annotations.MethodMarker
import app.cache2.CacheStore
import javax.inject.Provider
import dagger.internal.Factory

class SelectedLorroRenAccountsDataSourceFactory(
    private val dataRepository: Provider<CacheStore>,
) : Factory<SelectedLorroRenAccountsDataSource> {

    /**
     * Resolves the provider on every call and returns a new data source each time.
     */
    override fun get(): SelectedLorroRenAccountsDataSource = newInstance(
        dataRepository = dataRepository.get()
    )

    companion object {

        @MethodMarker
        fun create(
            dataRepository: Provider<CacheStore>,
        ): SelectedLorroRenAccountsDataSourceFactory = SelectedLorroRenAccountsDataSourceFactory(
            dataRepository = dataRepository
        )




        @MethodMarker
        fun newInstance(
            dataRepository: CacheStore,
        ): SelectedLorroRenAccountsDataSource = SelectedLorroRenAccountsDataSource(
            dataRepository = dataRepository
        )
    }
}
