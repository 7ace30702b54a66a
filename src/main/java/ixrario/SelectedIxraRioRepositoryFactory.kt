/*
 * Dagger factory for SelectedIxraRioRepository: get() resolves the data source from its Provider
 * and hands it to newInstance, which calls the constructor directly.
 */
package ixrario

import dagger.internal.Factory
import javax.inject.Provider

class SelectedIxraRioRepositoryFactory(private val selectedIxraRioDataSource: Provider<SelectedIxraRioDataSource>) :
    @JvmSuppressWildcards Factory<SelectedIxraRioRepository> {
    override fun get(): SelectedIxraRioRepository =
        newInstance(selectedIxraRioDataSource.get())

    companion object {
        @JvmStatic
        fun create(selectedIxraRioDataSource: Provider<SelectedIxraRioDataSource>): SelectedIxraRioRepositoryFactory =
            SelectedIxraRioRepositoryFactory(selectedIxraRioDataSource)

        // Usable without a Provider when a data source instance is already at hand.
        @JvmStatic
        fun newInstance(selectedIxraRioDataSource: SelectedIxraRioDataSource): SelectedIxraRioRepository =
            SelectedIxraRioRepository(selectedIxraRioDataSource)
    }
}
