/*
 * Provides GetCarouselOffersUseCase to the dependency graph, built from a ScaFlow and a
 * DispatcherProvider. Both dependencies stay behind their providers until get is called; at that
 * point each provider is read once, and newInstance performs the construction.
 */
package com.calnono.one.cards.domain.usecase.operative.activate

import dagger.internal.Factory
import app.operative.ScaFlow
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider

/**
 * Factory that creates [GetCarouselOffersUseCase] from its injected providers.
 */
internal class GetCarouselOffersUseCaseFactory(
    private val repositoryProvider: Provider<ScaFlow>, private val dispatcherProviderProvider: Provider<DispatcherProvider>
) : Factory<GetCarouselOffersUseCase> {
    /**
     * Returns a new use case on every call; instances are never reused between calls.
     */
    override fun get(): GetCarouselOffersUseCase = newInstance(repositoryProvider.get(), dispatcherProviderProvider.get())

    public companion object {
        @JvmStatic
        public fun create(
            repositoryProvider: Provider<ScaFlow>, dispatcherProviderProvider: Provider<DispatcherProvider>
        ): GetCarouselOffersUseCaseFactory = GetCarouselOffersUseCaseFactory(repositoryProvider, dispatcherProviderProvider)

        // Usable without providers when both dependencies already exist.
        @JvmStatic
        public fun newInstance(repository: ScaFlow, dispatcherProvider: DispatcherProvider):
                GetCarouselOffersUseCase = GetCarouselOffersUseCase(repository, dispatcherProvider)
    }
}
