/*
 * Creates RegisterDeviceUseCase instances for injection within this module, since the factory is
 * internal. get() resolves providers for GartaVoApi and DispatcherProvider, and newInstance passes
 * them to the constructor.
 */
package com.calnono.one.pl.gartavo.domain.usecase

import dagger.internal.Factory
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import gartavo.api.GartaVoApi
import javax.inject.Provider

internal class RegisterDeviceUseCaseFactory(
        private val gartaVoRepositoryProvider: Provider<GartaVoApi>,
        private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<RegisterDeviceUseCase> {
    override fun get(): RegisterDeviceUseCase {
        // Builds a fresh RegisterDeviceUseCase per call from values requested anew from both
        // providers.
        return newInstance(gartaVoRepositoryProvider.get(), dispatcherProvider.get())
    }

    companion object {
        /**
         * Stores the providers without resolving them, matching the constructor.
         */
        @JvmStatic
        fun create(
                gartaVoRepository: Provider<GartaVoApi>,
                dispatcherProvider: Provider<DispatcherProvider>,
        ): RegisterDeviceUseCaseFactory {
            return RegisterDeviceUseCaseFactory(
                    gartaVoRepository,
                    dispatcherProvider
            )
        }

        /**
         * Usable when both dependencies are already resolved, skipping the providers.
         */
        @JvmStatic
        fun newInstance(
                gartaVoRepository: GartaVoApi,
                dispatcherProvider: DispatcherProvider
        ): RegisterDeviceUseCase {
            return RegisterDeviceUseCase(gartaVoRepository, dispatcherProvider)
        }
    }
}
