/*
 * Provides RemoveOfferFromSessionUseCase instances for dependency injection from an OffersManager
 * provider, held as lanvoDexRepository, and a DispatcherProvider provider. Both are resolved only
 * when get is called, then handed to the shared Creator, whose createFactory is also the path
 * behind the static create.
 */
package com.calnono.one.lanvodex.domain.usecase

import annotations.MethodMarker
import app.offers2.OffersManager
import dagger.internal.Factory
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider

class RemoveOfferFromSessionUseCaseFactory(private val lanvoDexRepository: Provider<OffersManager>,
                                           private val dispatcherProvider: Provider<DispatcherProvider>):
    Factory<RemoveOfferFromSessionUseCase> {
    /**
     * Resolves both providers on each call and returns a freshly constructed use case, keeping no
     * reference to it.
     */
    override fun get(): RemoveOfferFromSessionUseCase =
        FACTORY.createUseCase(lanvoDexRepository.get(), dispatcherProvider.get())

    companion object {

        @JvmField val FACTORY = Creator()

        @MethodMarker
        @JvmStatic
        fun create(lanvoDexRepository: Provider<OffersManager>,
            dispatcherProvider: Provider<DispatcherProvider>): RemoveOfferFromSessionUseCaseFactory =
            FACTORY.createFactory(lanvoDexRepository, dispatcherProvider)
    }

    class Creator internal constructor() {

        @MethodMarker
        fun createFactory(
            lanvoDexRepository: Provider<OffersManager>,
            dispatcherProvider: Provider<DispatcherProvider>): RemoveOfferFromSessionUseCaseFactory =
            RemoveOfferFromSessionUseCaseFactory(lanvoDexRepository, dispatcherProvider)

        /**
         * Accepts resolved values, so it can build the use case without any provider.
         */
        @MethodMarker
        fun createUseCase(
            lanvoDexRepository: OffersManager,
            dispatcherProvider: DispatcherProvider): RemoveOfferFromSessionUseCase =
            RemoveOfferFromSessionUseCase(lanvoDexRepository, dispatcherProvider)
    }
}
