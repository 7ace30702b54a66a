/*
 * Provides StoreOfferCarouselPositionUseCase instances for dependency injection from an
 * OffersManager provider and a DispatcherProvider provider. The providers stay unresolved until
 * get, which passes their values to Creator.createUseCase; the static create and
 * Creator.createFactory both end in the plain constructor.
 */
package com.calnono.one.lanvodex.domain.usecase

import annotations.MethodMarker
import app.offers2.OffersManager
import dagger.internal.Factory
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider

class StoreOfferCarouselPositionUseCaseFactory(private val repository: Provider<OffersManager>,
                                               private val dispatcherProvider: Provider<DispatcherProvider>):
    Factory<StoreOfferCarouselPositionUseCase> {
    /**
     * Resolves both providers once per call, repository first to match the positional order of the
     * use case constructor, and returns a new use case.
     */
    override fun get(): StoreOfferCarouselPositionUseCase =
        FACTORY.createUseCase(repository.get(), dispatcherProvider.get())

    companion object {

        // @JvmField exposes this shared Creator to Java as a static field.
        @JvmField val FACTORY = Creator()

        @MethodMarker
        @JvmStatic
        fun create(repository: Provider<OffersManager>, dispatcherProvider: Provider<DispatcherProvider>):
            StoreOfferCarouselPositionUseCaseFactory = FACTORY.createFactory(repository, dispatcherProvider)
    }

    class Creator internal constructor() {

        @MethodMarker
        fun createFactory(repository: Provider<OffersManager>, dispatcherProvider: Provider<DispatcherProvider>):
            StoreOfferCarouselPositionUseCaseFactory =
            StoreOfferCarouselPositionUseCaseFactory(repository, dispatcherProvider)

        @MethodMarker
        fun createUseCase(repository: OffersManager, dispatcherProvider: DispatcherProvider):
            StoreOfferCarouselPositionUseCase = StoreOfferCarouselPositionUseCase(repository, dispatcherProvider)
    }
}
