/*
 * Provides GetOffersCarouselPositionUseCase instances for dependency injection, storing an
 * OffersManager provider and a DispatcherProvider provider and resolving them only when get runs.
 * Static create and Creator.createFactory build the factory, and Creator.createUseCase builds the
 * use case from resolved values.
 */
package com.calnono.one.lanvodex.domain.usecase

import annotations.MethodMarker
import app.offers2.OffersManager
import dagger.internal.Factory
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider

class GetOffersCarouselPositionUseCaseFactory(private val repository: Provider<OffersManager>,
                                              private val dispatcherProvider: Provider<DispatcherProvider>):
    Factory<GetOffersCarouselPositionUseCase> {
    /**
     * Every call resolves both providers anew and returns a distinct use case object, so callers
     * should not expect the same instance twice.
     */
    override fun get(): GetOffersCarouselPositionUseCase =
        FACTORY.createUseCase(repository.get(), dispatcherProvider.get())

    companion object {

        // Shared Creator instance; @JvmField exposes it to Java as a static field.
        @JvmField val FACTORY = Creator()

        @MethodMarker
        @JvmStatic
        fun create(repository: Provider<OffersManager>, dispatcherProvider: Provider<DispatcherProvider>):
            GetOffersCarouselPositionUseCaseFactory = FACTORY.createFactory(repository, dispatcherProvider)
    }

    class Creator internal constructor() {

        @MethodMarker
        fun createFactory(repository: Provider<OffersManager>, dispatcherProvider: Provider<DispatcherProvider>):
            GetOffersCarouselPositionUseCaseFactory =
            GetOffersCarouselPositionUseCaseFactory(repository, dispatcherProvider)

        @MethodMarker
        fun createUseCase(repository: OffersManager, dispatcherProvider: DispatcherProvider):
            GetOffersCarouselPositionUseCase = GetOffersCarouselPositionUseCase(repository, dispatcherProvider)
    }
}
