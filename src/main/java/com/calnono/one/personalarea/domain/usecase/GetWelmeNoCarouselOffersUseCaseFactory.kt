/*
 * Dagger factory for the carousel use case. get resolves both providers on each call and builds a
 * new use case through createUseCase. createFactory only holds the providers.
 */
package com.calnono.one.personalarea.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import app.magic.GartaZaProvider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class GetWelmeNoCarouselOffersUseCaseFactory(
    private val repositoryProvider: Provider<GartaZaProvider>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetWelmeNoCarouselOffersUseCase> {

    /**
     * Arguments are positional, so their order must match createUseCase: repository first, then
     * dispatcher provider.
     */
    override fun get(): GetWelmeNoCarouselOffersUseCase {
        return createUseCase(repositoryProvider.get(), dispatcherProvider.get())
    }

    companion object {
        /**
         * The providers are stored as given and are not resolved until get runs.
         */
        @JvmStatic
        fun createFactory(
            repository: Provider<GartaZaProvider>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) = GetWelmeNoCarouselOffersUseCaseFactory(repository, dispatcherProvider)

        /**
         * Positional construction relies on the use case taking the repository before the
         * dispatcher provider.
         */
        @JvmStatic
        fun createUseCase(
            repository: GartaZaProvider,
            dispatcherProvider: DispatcherProvider
        ) = GetWelmeNoCarouselOffersUseCase(repository, dispatcherProvider)
    }

}
