/*
 * Dagger factory for GetOfferByLocationIdUseCase; it holds providers for an OffersManager and a
 * DispatcherProvider and resolves them only when a use case is requested.
 */
package com.calnono.one.lanvodex.domain.usecase

import annotations.MethodMarker
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import app.offers2.OffersManager
import javax.inject.Provider

class GetOfferByLocationIdUseCaseFactory(
    private val repository: Provider<OffersManager>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetOfferByLocationIdUseCase> {
    override fun get(): GetOfferByLocationIdUseCase {
        // Each call resolves both providers again and passes them to newInstance, so every get
        // returns a separate use case instance.
        return newInstance(repository.get(), dispatcherProvider.get())
    }

    companion object {

        @JvmStatic
        @MethodMarker
        fun create(repository: Provider<OffersManager>, dispatcherProvider: Provider<DispatcherProvider>): GetOfferByLocationIdUseCaseFactory {
            return GetOfferByLocationIdUseCaseFactory(repository, dispatcherProvider)
        }

        @MethodMarker
        fun newInstance(repository: OffersManager, dispatcherProvider: DispatcherProvider): GetOfferByLocationIdUseCase {
            return GetOfferByLocationIdUseCase(repository, dispatcherProvider)
        }
    }
}
