/*
 * Produces ActivateBiometricsForRegisteredDeviceUseCase for injection, keeping the API and
 * dispatcher as providers until get() is called. get() delegates to newInstance, so provider-based
 * and direct construction share one path.
 */
package com.calnono.one.pl.gartavo.domain.usecase

import dagger.internal.Factory
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import gartavo.api.GartaVoApi
import javax.inject.Provider

class ActivateBiometricsForRegisteredDeviceUseCaseFactory(
    private val gartaVoRepositoryProvider: Provider<GartaVoApi>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<ActivateBiometricsForRegisteredDeviceUseCase> {
    /**
     * Resolution happens here, not in the constructor, so a failure from either provider surfaces
     * only when a use case is requested.
     */
    override fun get(): ActivateBiometricsForRegisteredDeviceUseCase = newInstance(
        gartaVoRepositoryProvider.get(),
        dispatcherProvider.get()
    )

    companion object {
        @JvmStatic
        fun create(
            gartaVoRepository: Provider<GartaVoApi>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): ActivateBiometricsForRegisteredDeviceUseCaseFactory = ActivateBiometricsForRegisteredDeviceUseCaseFactory(
            gartaVoRepository,
            dispatcherProvider
        )

        // Takes already resolved dependencies, letting callers that hold them skip the providers
        // entirely.
        @JvmStatic
        fun newInstance(
            gartaVoRepository: GartaVoApi,
            dispatcherProvider: DispatcherProvider
        ): ActivateBiometricsForRegisteredDeviceUseCase = ActivateBiometricsForRegisteredDeviceUseCase(
            gartaVoRepository,
            dispatcherProvider
        )
    }
}
