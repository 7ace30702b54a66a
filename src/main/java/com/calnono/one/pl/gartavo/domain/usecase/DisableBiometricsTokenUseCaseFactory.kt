/*
 * Produces DisableBiometricsTokenUseCase objects for injection. get() resolves a GartaVoApi and a
 * DispatcherProvider, and newInstance wires them into the use case constructor.
 */
package com.calnono.one.pl.gartavo.domain.usecase

import dagger.internal.Factory
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import gartavo.api.GartaVoApi
import javax.inject.Provider

/**
 * Providers are kept unresolved, so constructing this factory does not touch GartaVoApi or the
 * dispatcher.
 */
class DisableBiometricsTokenUseCaseFactory(private val gartaVoRepositoryProvider: Provider<GartaVoApi>,
                                           private val dispatcherProvider: Provider<DispatcherProvider>) : Factory<DisableBiometricsTokenUseCase> {
    override fun get(): DisableBiometricsTokenUseCase {
        // The repository is resolved first, then the dispatcher. A new use case is built on every
        // call, and any exception thrown by a provider propagates out of get().
        return newInstance(gartaVoRepositoryProvider.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(gartaVoRepository: Provider<GartaVoApi>, dispatcherProvider: Provider<DispatcherProvider>): DisableBiometricsTokenUseCaseFactory {
            return DisableBiometricsTokenUseCaseFactory(gartaVoRepository, dispatcherProvider)
        }

        /**
         * Also usable directly, without a factory, when both dependencies are already at hand.
         */
        @JvmStatic
        fun newInstance(gartaVoRepository: GartaVoApi, dispatcherProvider: DispatcherProvider): DisableBiometricsTokenUseCase {
            return DisableBiometricsTokenUseCase(gartaVoRepository, dispatcherProvider)
        }
    }
}
