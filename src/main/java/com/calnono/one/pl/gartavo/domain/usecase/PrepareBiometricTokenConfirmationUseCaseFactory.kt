/*
 * Supplies PrepareBiometricTokenConfirmationUseCase through a Dagger Factory, deferring the
 * GartaVoApi and DispatcherProvider lookups until get(). Construction is routed through
 * newInstance, so both entry points build the use case the same way.
 */
package com.calnono.one.pl.gartavo.domain.usecase

import dagger.internal.Factory
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import gartavo.api.GartaVoApi
import javax.inject.Provider

class PrepareBiometricTokenConfirmationUseCaseFactory(private val gartaVoRepositoryProvider: Provider<GartaVoApi>,
                                                      private val dispatcherProvider: Provider<DispatcherProvider>) : Factory<PrepareBiometricTokenConfirmationUseCase> {
    override fun get(): PrepareBiometricTokenConfirmationUseCase {
        // The repository provider is resolved first; if it throws, the dispatcher provider is
        // never queried.
        return newInstance(gartaVoRepositoryProvider.get(), dispatcherProvider.get())
    }

    companion object {
        /**
         * Only wraps the providers; calling it does not invoke them.
         */
        @JvmStatic
        fun create(gartaVoRepository: Provider<GartaVoApi>, dispatcherProvider: Provider<DispatcherProvider>): PrepareBiometricTokenConfirmationUseCaseFactory {
            return PrepareBiometricTokenConfirmationUseCaseFactory(gartaVoRepository, dispatcherProvider)
        }

        @JvmStatic
        fun newInstance(gartaVoRepository: GartaVoApi, dispatcherProvider: DispatcherProvider): PrepareBiometricTokenConfirmationUseCase {
            return PrepareBiometricTokenConfirmationUseCase(gartaVoRepository, dispatcherProvider)
        }
    }
}
