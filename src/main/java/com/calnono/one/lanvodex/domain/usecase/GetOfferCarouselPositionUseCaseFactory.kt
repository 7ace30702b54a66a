/*
 * Supplies GetOfferCarouselPositionUseCase instances to dependency injection from an OffersManager
 * provider and a DispatcherProvider provider. The providers are stored untouched and resolved only
 * inside get, which delegates construction to the shared Creator, as does the static create entry
 * point.
 */
package com.calnono.one.lanvodex.domain.usecase

import annotations.MethodMarker
import app.offers2.OffersManager
import dagger.internal.Factory
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider

class GetOfferCarouselPositionUseCaseFactory(private val repository: Provider<OffersManager>,
                                             private val dispatcherProvider: Provider<DispatcherProvider>):
    Factory<GetOfferCarouselPositionUseCase> {
    /**
     * Resolves both providers on every call and returns a newly constructed use case, passing
     * repository first as the use case constructor expects.
     */
    override fun get(): GetOfferCarouselPositionUseCase =
        FACTORY.createUseCase(repository.get(), dispatcherProvider.get())

    companion object {

        @JvmField val FACTORY = Creator()

        @MethodMarker
        @JvmStatic
        fun create(repository: Provider<OffersManager>, dispatcherProvider: Provider<DispatcherProvider>):
            GetOfferCarouselPositionUseCaseFactory = FACTORY.createFactory(repository, dispatcherProvider)
    }

    class Creator internal constructor() {

        @MethodMarker
        fun createFactory(repository: Provider<OffersManager>, dispatcherProvider: Provider<DispatcherProvider>):
            GetOfferCarouselPositionUseCaseFactory =
            GetOfferCarouselPositionUseCaseFactory(repository, dispatcherProvider)

        /**
         * Takes already resolved values, so callers that hold instances rather than providers can
         * build the use case without the factory.
         */
        @MethodMarker
        fun createUseCase(repository: OffersManager, dispatcherProvider: DispatcherProvider):
            GetOfferCarouselPositionUseCase = GetOfferCarouselPositionUseCase(repository, dispatcherProvider)
    }
}
