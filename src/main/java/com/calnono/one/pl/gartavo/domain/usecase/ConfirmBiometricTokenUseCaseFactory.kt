/*
 * Supplies ConfirmBiometricTokenUseCase through a Dagger Factory. Providers for GartaVoApi and
 * DispatcherProvider are captured at construction, resolved in get(), and passed on by newInstance
 * to the use case constructor.
 */
package com.calnono.one.pl.gartavo.domain.usecase

import dagger.internal.Factory
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import gartavo.api.GartaVoApi
import javax.inject.Provider

class ConfirmBiometricTokenUseCaseFactory(private val gartaVoRepositoryProvider: Provider<GartaVoApi>,
                                          private val dispatcherProvider: Provider<DispatcherProvider>) : Factory<ConfirmBiometricTokenUseCase> {
    override fun get(): ConfirmBiometricTokenUseCase {
        // Builds a new use case per call; the repository provider is queried first, then the
        // dispatcher provider.
        return newInstance(gartaVoRepositoryProvider.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(gartaVoRepository: Provider<GartaVoApi>, dispatcherProvider: Provider<DispatcherProvider>): ConfirmBiometricTokenUseCaseFactory {
            return ConfirmBiometricTokenUseCaseFactory(gartaVoRepository, dispatcherProvider)
        }

        /**
         * Bypasses the providers for callers already holding both dependencies.
         */
        @JvmStatic
        fun newInstance(gartaVoRepository: GartaVoApi, dispatcherProvider: DispatcherProvider): ConfirmBiometricTokenUseCase {
            return ConfirmBiometricTokenUseCase(gartaVoRepository, dispatcherProvider)
        }
    }
}
