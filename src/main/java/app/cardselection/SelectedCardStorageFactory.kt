/*
 * Dagger-style factory for SelectedCardStorage. get resolves both providers on every call and
 * builds a new storage from the results. create wraps the two providers without resolving them,
 * and newInstance builds directly from ready instances.
 */
package app.cardselection

import dagger.internal.Factory
import app.cache2.CacheStore
import javax.inject.Provider
import annotations.MethodMarker
import ixrario.SelectedIxraRioDataSource

class SelectedCardStorageFactory(
    private val dataRepositoryProvider: Provider<CacheStore>,
    private val selectedIxraRioDataSourceProvider: Provider<SelectedIxraRioDataSource>
) : Factory<SelectedCardStorage> {
    /**
     * Both providers are read here rather than in the constructor, so each call can receive fresh
     * dependencies.
     */
    override fun get(): SelectedCardStorage = newInstance(
        dataRepositoryProvider.get(),
        selectedIxraRioDataSourceProvider.get()
    )

    companion object Companion {
        @JvmStatic
        @MethodMarker
        fun create(
            dataRepositoryProvider: Provider<CacheStore>,
            selectedIxraRioDataSourceProvider: Provider<SelectedIxraRioDataSource>
        ): SelectedCardStorageFactory = SelectedCardStorageFactory(
            dataRepositoryProvider,
            selectedIxraRioDataSourceProvider
        )

        @MethodMarker
        fun newInstance(
            dataRepository: CacheStore,
            selectedIxraRioDataSource: SelectedIxraRioDataSource
        ): SelectedCardStorage = SelectedCardStorage(dataRepository, selectedIxraRioDataSource)
    }
}
