/*
 * Builds SelectedLorroRenAccountsRepositoryImpl for Dagger from a provider of its data source.
 * create wraps the provider in this factory, get resolves the provider and hands the data source
 * to newInstance, and newInstance calls the constructor directly.
 */
package lorroren.selected

import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory

class SelectedLorroRenAccountsRepositoryImplFactory(
    private val selectedLorroRenAccountsDataSource: Provider<SelectedLorroRenAccountsDataSource>,
) : Factory<SelectedLorroRenAccountsRepositoryImpl> {

    /**
     * Each get resolves the provider again and builds a fresh repository; this factory does no
     * caching of its own.
     */
    override fun get(): SelectedLorroRenAccountsRepositoryImpl = newInstance(
        selectedLorroRenAccountsDataSource = selectedLorroRenAccountsDataSource.get()
    )

    companion object {

        @MethodMarker
        fun create(
            selectedLorroRenAccountsDataSource: Provider<SelectedLorroRenAccountsDataSource>,
        ): SelectedLorroRenAccountsRepositoryImplFactory = SelectedLorroRenAccountsRepositoryImplFactory(
            selectedLorroRenAccountsDataSource = selectedLorroRenAccountsDataSource
        )




        @MethodMarker
        fun newInstance(
            selectedLorroRenAccountsDataSource: SelectedLorroRenAccountsDataSource,
        ): SelectedLorroRenAccountsRepositoryImpl = SelectedLorroRenAccountsRepositoryImpl(
            selectedLorroRenAccountsDataSource = selectedLorroRenAccountsDataSource
        )
    }
}
