/*
 * Builds GetTKeyModelUseCase instances. Providers for GartaVoApi and DispatcherProvider are held
 * by the factory, resolved in get(), and passed through newInstance to the constructor.
 */
package com.calnono.one.pl.gartavo.domain.usecase

import dagger.internal.Factory
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import gartavo.api.GartaVoApi
import javax.inject.Provider

class GetTKeyModelUseCaseFactory(private val gartaVoRepositoryProvider: Provider<GartaVoApi>,
                                 private val dispatcherProvider: Provider<DispatcherProvider>) : Factory<GetTKeyModelUseCase> {
    override fun get(): GetTKeyModelUseCase {
        // Each call yields a new use case built from whatever the two providers return at that
        // moment.
        return newInstance(gartaVoRepositoryProvider.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(gartaVoRepository: Provider<GartaVoApi>, dispatcherProvider: Provider<DispatcherProvider>): GetTKeyModelUseCaseFactory {
            return GetTKeyModelUseCaseFactory(gartaVoRepository, dispatcherProvider)
        }

        /**
         * Direct path for callers that already hold both dependencies.
         */
        @JvmStatic
        fun newInstance(gartaVoRepository: GartaVoApi, dispatcherProvider: DispatcherProvider): GetTKeyModelUseCase {
            return GetTKeyModelUseCase(gartaVoRepository, dispatcherProvider)
        }
    }
}
