/*
 * Dagger factory one level above the data-source factory. create wraps a Provider of
 * SelectedLorroRenCardsDataSource, and each get() pulls a data source from it and passes it to
 * provideRepository. provideRepository wraps it in a new SelectedLorroRenCardsRepositoryImpl. The
 * factory stores no instance, so every get() returns a new repository.
 */
package app.selverix

import dagger.internal.Factory as e_2

class SelectedLorroRenCardsRepositoryFactory(
    private val dataSourceProvider: javax.inject.Provider<SelectedLorroRenCardsDataSource>
) : e_2<SelectedLorroRenCardsRepositoryImpl> {
    override fun get(): SelectedLorroRenCardsRepositoryImpl = provideRepository(
        selectedLorroRenCardsDataSource = dataSourceProvider.get()
    )

    companion object {
        @JvmStatic
        @annotations.MethodMarker
        fun create(dataSourceProvider: javax.inject.Provider<SelectedLorroRenCardsDataSource>): SelectedLorroRenCardsRepositoryFactory =
            SelectedLorroRenCardsRepositoryFactory(dataSourceProvider)

        @annotations.MethodMarker
        fun provideRepository(selectedLorroRenCardsDataSource: SelectedLorroRenCardsDataSource): SelectedLorroRenCardsRepositoryImpl =
            SelectedLorroRenCardsRepositoryImpl(selectedLorroRenCardsDataSource)
    }
}
