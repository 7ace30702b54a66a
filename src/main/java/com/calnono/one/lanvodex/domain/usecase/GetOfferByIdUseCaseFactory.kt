/*
 * Dagger factory that builds a GetOfferByIdUseCase on demand, resolving an OffersManager and a
 * DispatcherProvider from their providers at each get call.
 */
package com.calnono.one.lanvodex.domain.usecase

import annotations.MethodMarker
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import app.offers2.OffersManager
import javax.inject.Provider

class GetOfferByIdUseCaseFactory(
    private val repository: Provider<OffersManager>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetOfferByIdUseCase> {
    override fun get(): GetOfferByIdUseCase {
        // Both providers are read on every call, so each get builds a new use case; whether the
        // dependencies are shared depends on the providers' bindings.
        return newInstance(repository.get(), dispatcherProvider.get())
    }

    companion object {

        @JvmStatic
        @MethodMarker
        fun create(repository: Provider<OffersManager>, dispatcherProvider: Provider<DispatcherProvider>): GetOfferByIdUseCaseFactory {
            return GetOfferByIdUseCaseFactory(repository, dispatcherProvider)
        }

        @MethodMarker
        fun newInstance(repository: OffersManager, dispatcherProvider: DispatcherProvider): GetOfferByIdUseCase {
            return GetOfferByIdUseCase(repository, dispatcherProvider)
        }
    }
}
