/*
 * Supplies RegisterDeviceConfirmationUseCase objects through a Dagger Factory. create wraps two
 * providers in a factory, get() turns them into concrete GartaVoApi and DispatcherProvider values,
 * and newInstance does the construction.
 */
package com.calnono.one.pl.gartavo.domain.usecase

import dagger.internal.Factory
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import gartavo.api.GartaVoApi
import javax.inject.Provider

/**
 * Defers fetching GartaVoApi and DispatcherProvider until a use case is requested.
 */
class RegisterDeviceConfirmationUseCaseFactory(private val gartaVoRepositoryProvider: Provider<GartaVoApi>,
                                               private val dispatcherProvider: Provider<DispatcherProvider>) : Factory<RegisterDeviceConfirmationUseCase> {
    override fun get(): RegisterDeviceConfirmationUseCase {
        // Both providers are queried on every call, so each call builds a new use case. Whether
        // the dependencies themselves are shared depends on how the providers are bound.
        return newInstance(gartaVoRepositoryProvider.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(gartaVoRepository: Provider<GartaVoApi>, dispatcherProvider: Provider<DispatcherProvider>): RegisterDeviceConfirmationUseCaseFactory {
            return RegisterDeviceConfirmationUseCaseFactory(gartaVoRepository, dispatcherProvider)
        }

        @JvmStatic
        fun newInstance(gartaVoRepository: GartaVoApi, dispatcherProvider: DispatcherProvider): RegisterDeviceConfirmationUseCase {
            return RegisterDeviceConfirmationUseCase(gartaVoRepository, dispatcherProvider)
        }
    }
}
