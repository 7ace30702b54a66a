/*
 * Dagger factory for SaveFavouritesShortcutsUseCase. create only wraps the providers without
 * resolving them, and newInstance builds the use case from dependencies that are already resolved.
 */
package com.calnono.one.allshortcuts.domain.navigation.usecase

import dagger.internal.Factory
import javax.inject.Provider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import globalposition.alerts.GlobalPositionAlertManager

class SaveFavouritesShortcutsUseCaseFactory(
    private val repository: Provider<GlobalPositionAlertManager>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<SaveFavouritesShortcutsUseCase> {

    /**
     * Each call reads both providers at that moment and builds a new use case through newInstance,
     * so nothing is cached between calls.
     */
    override fun get(): SaveFavouritesShortcutsUseCase =
        newInstance(repository.get(), dispatcherProvider.get())

    companion object {
        @JvmStatic
        fun create(
            repository: Provider<GlobalPositionAlertManager>,
            dispatcherProvider: Provider<DispatcherProvider>,
        ) = SaveFavouritesShortcutsUseCaseFactory(repository, dispatcherProvider)

        @JvmStatic
        fun newInstance(
            repository: GlobalPositionAlertManager,
            dispatcherProvider: DispatcherProvider,
        ) = SaveFavouritesShortcutsUseCase(repository, dispatcherProvider)
    }
}
