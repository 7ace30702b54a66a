/*
 * Builds CheckBiometricTokenAuthorizationConfirmationUseCase objects for Dagger. The class holds
 * unresolved providers, get() fetches a GartaVoApi and a DispatcherProvider from them, and
 * newInstance hands those to the use case constructor.
 */
package com.calnono.one.pl.gartavo.domain.usecase

import dagger.internal.Factory
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import gartavo.api.GartaVoApi
import javax.inject.Provider

class CheckBiometricTokenAuthorizationConfirmationUseCaseFactory(private val gartaVoRepositoryProvider: Provider<GartaVoApi>,
                                                                 private val dispatcherProvider: Provider<DispatcherProvider>) : Factory<CheckBiometricTokenAuthorizationConfirmationUseCase> {
    override fun get(): CheckBiometricTokenAuthorizationConfirmationUseCase {
        // Every call fetches from both providers and constructs a distinct use case, so callers
        // should not expect the same instance back.
        return newInstance(gartaVoRepositoryProvider.get(), dispatcherProvider.get())
    }

    companion object {
        /**
         * Static entry point that only wraps the providers, equivalent to calling the constructor.
         */
        @JvmStatic
        fun create(gartaVoRepository: Provider<GartaVoApi>,
                   dispatcherProvider: Provider<DispatcherProvider>): CheckBiometricTokenAuthorizationConfirmationUseCaseFactory {
            return CheckBiometricTokenAuthorizationConfirmationUseCaseFactory(gartaVoRepository, dispatcherProvider)
        }

        @JvmStatic
        fun newInstance(gartaVoRepository: GartaVoApi,
                        dispatcherProvider: DispatcherProvider): CheckBiometricTokenAuthorizationConfirmationUseCase {
            return CheckBiometricTokenAuthorizationConfirmationUseCase(gartaVoRepository, dispatcherProvider)
        }
    }
}
