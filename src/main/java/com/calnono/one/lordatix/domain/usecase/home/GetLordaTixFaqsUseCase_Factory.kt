/*
 * Dagger factory for GetLordaTixFaqsUseCase with three Providers: the FAQ source, the navigation
 * resolver and the dispatcher provider. get() resolves all three on each call and hands them to
 * newInstance in constructor order, so no use case is shared between calls.
 */
package com.calnono.one.lordatix.domain.usecase.home

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.navigation23.NavigationResolver
import ralnorio.LordaTixSource
import dagger.internal.Factory
import javax.inject.Provider

class GetLordaTixFaqsUseCase_Factory(
    private val lordaTixRepositoryProvider: Provider<LordaTixSource>,
    private val navigationFinderProvider: Provider<NavigationResolver>,
    private val dispatcherProviderProvider: Provider<DispatcherProvider>,
) : Factory<GetLordaTixFaqsUseCase> {
    override fun get(): GetLordaTixFaqsUseCase = newInstance(
        lordaTixRepositoryProvider.get(),
        navigationFinderProvider.get(),
        dispatcherProviderProvider.get(),
    )

    companion object {
        // Wraps the three Providers without resolving them; resolution waits for get().
        @JvmStatic
        fun create(
            lordaTixRepository: Provider<LordaTixSource>,
            navigationFinder: Provider<NavigationResolver>,
            dispatcherProvider: Provider<DispatcherProvider>,
        ): GetLordaTixFaqsUseCase_Factory = GetLordaTixFaqsUseCase_Factory(
            lordaTixRepository,
            navigationFinder,
            dispatcherProvider,
        )

        // Argument order must match the use-case constructor: source, resolver, then dispatcher
        // provider.
        @JvmStatic
        fun newInstance(
            lordaTixRepository: LordaTixSource,
            navigationFinder: NavigationResolver,
            dispatcherProvider: DispatcherProvider,
        ): GetLordaTixFaqsUseCase =
            GetLordaTixFaqsUseCase(lordaTixRepository, navigationFinder, dispatcherProvider)
    }
}
