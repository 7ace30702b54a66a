/*
 * Builds FetchBlikMicroPaymentScaModelUseCase objects for Dagger. create captures the two
 * providers without resolving them. get() later resolves both and delegates to newInstance, so the
 * dependencies are resolved late, at request time.
 */
package com.calnono.one.pl.blik.domain.usecase.settingsv2

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import pelmevo.PelmeVoFlowContract

class FetchBlikMicroPaymentScaModelUseCaseFactory(
    private val blikSettingsRepositoryProvider: Provider<PelmeVoFlowContract>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<FetchBlikMicroPaymentScaModelUseCase> {
    companion object {
        @JvmStatic
        fun create(
            blikSettingsRepositoryProvider: Provider<PelmeVoFlowContract>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) = FetchBlikMicroPaymentScaModelUseCaseFactory(
            blikSettingsRepositoryProvider,
            dispatcherProvider
        )

        /**
         * Takes concrete dependencies, which lets tests or manual wiring build the use case
         * without any providers.
         */
        @JvmStatic
        fun newInstance(
            blikSettingsRepository: PelmeVoFlowContract,
            dispatcherProvider: DispatcherProvider
        ) = FetchBlikMicroPaymentScaModelUseCase(blikSettingsRepository, dispatcherProvider)
    }

    /**
     * Yields a new use case on every call. Any sharing of the repository or dispatcher comes only
     * from the provider bindings.
     */
    override fun get(): FetchBlikMicroPaymentScaModelUseCase = newInstance(
        blikSettingsRepositoryProvider.get(),
        dispatcherProvider.get()
    )
}
