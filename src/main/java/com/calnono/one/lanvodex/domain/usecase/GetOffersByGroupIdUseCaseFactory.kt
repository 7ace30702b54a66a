/*
 * Supplies GetOffersByGroupIdUseCase instances to dependency injection from providers of an
 * OffersManager, a LocationOfferFilter and a DispatcherProvider. Construction is deferred: the
 * providers are only stored until get resolves them and hands the results to the shared Creator.
 * The static create and Creator.createFactory both lead to the same constructor, so either path
 * yields an equivalent factory.
 */
package com.calnono.one.lanvodex.domain.usecase

import annotations.MethodMarker
import app.offers.location.LocationOfferFilter
import app.offers2.OffersManager
import dagger.internal.Factory
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider

class GetOffersByGroupIdUseCaseFactory(private val repository: Provider<OffersManager>,
                                       private val locationCompatibilityChecker: Provider<LocationOfferFilter>,
                                       private val dispatcherProvider: Provider<DispatcherProvider>):
    Factory<GetOffersByGroupIdUseCase> {
    /**
     * Resolves the three providers once per call and passes them positionally to createUseCase, so
     * the argument order must match that of the use case constructor.
     */
    override fun get(): GetOffersByGroupIdUseCase =
        FACTORY.createUseCase(repository.get(), locationCompatibilityChecker.get(), dispatcherProvider.get())

    companion object {

        @JvmField val FACTORY = Creator()

        @MethodMarker
        @JvmStatic
        fun create(repository: Provider<OffersManager>, locationCompatibilityChecker: Provider<LocationOfferFilter>,
            dispatcherProvider: Provider<DispatcherProvider>): GetOffersByGroupIdUseCaseFactory =
            FACTORY.createFactory(repository, locationCompatibilityChecker, dispatcherProvider)
    }

    /**
     * The internal constructor keeps code outside this module from making instances, leaving
     * FACTORY as the usual way in.
     */
    class Creator internal constructor() {

        @MethodMarker
        fun createFactory(
            repository: Provider<OffersManager>,
            locationCompatibilityChecker: Provider<LocationOfferFilter>,
            dispatcherProvider: Provider<DispatcherProvider>): GetOffersByGroupIdUseCaseFactory =
            GetOffersByGroupIdUseCaseFactory(repository, locationCompatibilityChecker, dispatcherProvider)

        @MethodMarker
        fun createUseCase(
            repository: OffersManager,
            locationCompatibilityChecker: LocationOfferFilter,
            dispatcherProvider: DispatcherProvider): GetOffersByGroupIdUseCase =
            GetOffersByGroupIdUseCase(repository, locationCompatibilityChecker, dispatcherProvider)
    }
}
