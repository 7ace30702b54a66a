/*
 * Builds RegisterSoftwareTokenUseCase objects for module-internal injection. The factory holds
 * providers for GartaVoApi and DispatcherProvider, get() resolves them, and newInstance constructs
 * the use case.
 */
package com.calnono.one.pl.gartavo.domain.usecase

import dagger.internal.Factory
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import gartavo.api.GartaVoApi
import javax.inject.Provider

internal class RegisterSoftwareTokenUseCaseFactory(private val gartaVoRepositoryProvider: Provider<GartaVoApi>,
                                          private val dispatcherProvider: Provider<DispatcherProvider>) : Factory<RegisterSoftwareTokenUseCase> {
    override fun get(): RegisterSoftwareTokenUseCase {
        // The repository provider is queried before the dispatcher provider, and a new use case is
        // built on every call.
        return newInstance(gartaVoRepositoryProvider.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(gartaVoRepository: Provider<GartaVoApi>, dispatcherProvider: Provider<DispatcherProvider>): RegisterSoftwareTokenUseCaseFactory {
            return RegisterSoftwareTokenUseCaseFactory(gartaVoRepository, dispatcherProvider)
        }

        /**
         * Direct construction without providers, for callers with both dependencies in hand.
         */
        @JvmStatic
        fun newInstance(gartaVoRepository: GartaVoApi, dispatcherProvider: DispatcherProvider): RegisterSoftwareTokenUseCase {
            return RegisterSoftwareTokenUseCase(gartaVoRepository, dispatcherProvider)
        }
    }
}
