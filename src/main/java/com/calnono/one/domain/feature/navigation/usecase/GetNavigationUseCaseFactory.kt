/*
 * Supplies GetNavigationUseCase to dependency injection. It holds providers for the navigator and
 * the dispatcher provider and resolves them only inside get.
 */
package com.calnono.one.domain.feature.navigation.usecase

import dagger.internal.Factory
import javax.inject.Provider
import app.navigation.internal.InternalNavigator
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class GetNavigationUseCaseFactory(
    private val navigationRepositoryProvider: Provider<InternalNavigator>,
    private val dispatcherProviderProvider: Provider<DispatcherProvider>,
) : Factory<GetNavigationUseCase> {

    /**
     * Every call pulls values from both providers and wraps them in a new use case. Named
     * arguments keep the two dependencies from being swapped, because the constructor lists the
     * navigator first.
     */
    override fun get(): GetNavigationUseCase = newInstance(
        navigationRepository = navigationRepositoryProvider.get(),
        dispatcherProvider = dispatcherProviderProvider.get()
    )

    companion object {
        // Only wraps the providers; none of them is called here.
        @JvmStatic
        fun create(
            navigationRepositoryProvider: Provider<InternalNavigator>,
            dispatcherProviderProvider: Provider<DispatcherProvider>
        ) = GetNavigationUseCaseFactory(navigationRepositoryProvider, dispatcherProviderProvider)

        @JvmStatic
        fun newInstance(
            navigationRepository: InternalNavigator,
            dispatcherProvider: DispatcherProvider
        ) = GetNavigationUseCase(navigationRepository, dispatcherProvider)
    }
}
