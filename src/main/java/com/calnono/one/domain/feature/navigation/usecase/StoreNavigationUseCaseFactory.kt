/*
 * Supplies StoreNavigationUseCase to dependency injection from providers of the navigator and the
 * dispatcher provider, which are resolved only when get runs.
 */
package com.calnono.one.domain.feature.navigation.usecase

import dagger.internal.Factory
import javax.inject.Provider
import app.navigation.internal.InternalNavigator
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class StoreNavigationUseCaseFactory(
    private val navigationRepositoryProvider: Provider<InternalNavigator>,
    private val dispatcherProviderProvider: Provider<DispatcherProvider>,
) : Factory<StoreNavigationUseCase> {

    /**
     * Each call pulls values from both providers and builds a separate use case around them.
     */
    override fun get(): StoreNavigationUseCase = newInstance(
        navigationRepository = navigationRepositoryProvider.get(),
        dispatcherProvider = dispatcherProviderProvider.get()
    )

    companion object {
        // Keeps the providers unresolved, so calling create alone triggers no injection.
        @JvmStatic
        fun create(
            navigationRepositoryProvider: Provider<InternalNavigator>,
            dispatcherProviderProvider: Provider<DispatcherProvider>
        ) = StoreNavigationUseCaseFactory(navigationRepositoryProvider, dispatcherProviderProvider)

        // Constructor entry point used by get, taking dependencies that are already resolved.
        @JvmStatic
        fun newInstance(
            navigationRepository: InternalNavigator,
            dispatcherProvider: DispatcherProvider
        ) = StoreNavigationUseCase(navigationRepository, dispatcherProvider)
    }
}
