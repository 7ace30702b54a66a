/*
 * Builds DevicesUseCase instances from a GartaVoApi and a DispatcherProvider. The factory keeps
 * them as providers, resolves them only when get() runs, and hands them to newInstance.
 */
package com.calnono.one.pl.gartavo.domain.usecase

import dagger.internal.Factory
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import gartavo.api.GartaVoApi
import javax.inject.Provider

class DevicesUseCaseFactory(private val gartaVoRepositoryProvider: Provider<GartaVoApi>,
                            private val dispatcherProvider: Provider<DispatcherProvider>) : Factory<DevicesUseCase> {
    override fun get(): DevicesUseCase {
        // Nothing is cached between calls, so every call constructs a fresh DevicesUseCase from
        // newly requested dependencies.
        return newInstance(gartaVoRepositoryProvider.get(), dispatcherProvider.get())
    }

    companion object {
        /**
         * Just wraps the providers without resolving them.
         */
        @JvmStatic
        fun create(gartaVoRepository: Provider<GartaVoApi>, dispatcherProvider: Provider<DispatcherProvider>): DevicesUseCaseFactory {
            return DevicesUseCaseFactory(gartaVoRepository, dispatcherProvider)
        }

        @JvmStatic
        fun newInstance(gartaVoRepository: GartaVoApi, dispatcherProvider: DispatcherProvider): DevicesUseCase {
            return DevicesUseCase(gartaVoRepository, dispatcherProvider)
        }
    }
}
