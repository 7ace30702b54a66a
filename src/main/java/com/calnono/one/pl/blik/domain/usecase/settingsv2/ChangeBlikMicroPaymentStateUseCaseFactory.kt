/*
 * Builds ChangeBlikMicroPaymentStateUseCase objects for Dagger. The repository and dispatcher are
 * held as providers and are resolved only inside get(). newInstance is the direct path for callers
 * that already hold concrete objects. create is the path for callers that only have the providers.
 */
package com.calnono.one.pl.blik.domain.usecase.settingsv2

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import pelmevo.PelmeVoFlowContract

class ChangeBlikMicroPaymentStateUseCaseFactory(
    private val blikSettingsRepositoryProvider: Provider<PelmeVoFlowContract>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<ChangeBlikMicroPaymentStateUseCase> {
    companion object {
        @JvmStatic
        fun create(
            blikSettingsRepositoryProvider: Provider<PelmeVoFlowContract>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) = ChangeBlikMicroPaymentStateUseCaseFactory(
            blikSettingsRepositoryProvider,
            dispatcherProvider
        )

        @JvmStatic
        fun newInstance(
            blikSettingsRepository: PelmeVoFlowContract,
            dispatcherProvider: DispatcherProvider
        ) = ChangeBlikMicroPaymentStateUseCase(blikSettingsRepository, dispatcherProvider)
    }

    /**
     * The repository is resolved before the dispatcher. Each call returns a fresh use case rather
     * than a cached one.
     */
    override fun get(): ChangeBlikMicroPaymentStateUseCase = newInstance(
        blikSettingsRepositoryProvider.get(),
        dispatcherProvider.get()
    )
}
