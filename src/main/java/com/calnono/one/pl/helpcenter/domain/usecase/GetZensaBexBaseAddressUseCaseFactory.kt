/*
 * Feeds GetZensaBexBaseAddressUseCase to Dagger by pairing an IdentifierProvider with a dispatcher
 * provider. get() delegates to newUseCase, so construction lives in one place and both paths build
 * the use case the same way.
 */
package com.calnono.one.pl.helpcenter.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import app.helpcenter3.IdentifierProvider
import javax.inject.Provider

/**
 * Wraps Providers so resolution waits until get(); every get() yields a new
 * GetZensaBexBaseAddressUseCase.
 */
class GetZensaBexBaseAddressUseCaseFactory(
    private val zensaBexAddressRepository: Provider<IdentifierProvider>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetZensaBexBaseAddressUseCase> {

    override fun get() = newUseCase(zensaBexAddressRepository.get(), dispatcherProvider.get())

    companion object {
        // create performs no resolution; Providers passed here are first asked for values on the
        // factory's first get() call.
        @JvmStatic
        fun create(
            zensaBexAddressRepository: Provider<IdentifierProvider>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) = GetZensaBexBaseAddressUseCaseFactory(zensaBexAddressRepository, dispatcherProvider)

        @JvmStatic
        fun newUseCase(
            zensaBexAddressRepository: IdentifierProvider,
            dispatcherProvider: DispatcherProvider
        ) = GetZensaBexBaseAddressUseCase(zensaBexAddressRepository, dispatcherProvider)
    }
}
