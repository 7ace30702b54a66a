/*
 * Builds StandingOrdersNavigationUseCase for Dagger from three providers: the navigation
 * interpreter, the navigation destinations and the dispatcher provider. create only wraps the
 * providers, get() resolves them, and newInstance does the construction, so get() reaches the
 * constructor only through newInstance.
 */
package com.calnono.one.sendmoney.domain.usecase.standingorder

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import app.navigation23.NavigationInterpreter
import navigation.model.NavigationDestinations
import javax.inject.Provider

class StandingOrdersNavigationUseCaseFactory(
    private val navigationInterpreter: Provider<NavigationInterpreter>,
    private val standingOrdersNavigationProvider: Provider<NavigationDestinations>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<StandingOrdersNavigationUseCase> {

    /**
     * Resolves all three providers on every call and builds a new use case. The arguments go in
     * the order the constructor expects: interpreter, then destinations, then dispatcher provider.
     */
    override fun get(): StandingOrdersNavigationUseCase =
        newInstance(
            navigationInterpreter.get(),
            standingOrdersNavigationProvider.get(),
            dispatcherProvider.get(),
        )

    companion object {
        // Static entry point that stores the providers without resolving any of them; nothing is
        // fetched until get() runs.
        @JvmStatic
        fun create(
            navigationInterpreter: Provider<NavigationInterpreter>,
            standingOrdersNavigationProvider: Provider<NavigationDestinations>,
            dispatcherProvider: Provider<DispatcherProvider>,
        ): StandingOrdersNavigationUseCaseFactory = StandingOrdersNavigationUseCaseFactory(
            navigationInterpreter,
            standingOrdersNavigationProvider,
            dispatcherProvider
        )

        @JvmStatic
        fun newInstance(
            navigationInterpreter: NavigationInterpreter,
            standingOrdersNavigationProvider: NavigationDestinations,
            dispatcherProvider: DispatcherProvider
        ): StandingOrdersNavigationUseCase = StandingOrdersNavigationUseCase(
            navigationInterpreter,
            standingOrdersNavigationProvider,
            dispatcherProvider,
        )
    }
}
