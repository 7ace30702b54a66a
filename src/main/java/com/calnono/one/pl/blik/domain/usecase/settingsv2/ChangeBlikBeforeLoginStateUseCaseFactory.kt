/*
 * Builds ChangeBlikBeforeLoginStateUseCase objects for Dagger from two javax.inject providers, one
 * for the settings repository and one for the dispatcher. create only stores the providers and
 * does not resolve them. get() resolves both providers and hands the values to newInstance, which
 * calls the constructor.
 */
package com.calnono.one.pl.blik.domain.usecase.settingsv2

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import pelmevo.PelmeVoFlowContract

class ChangeBlikBeforeLoginStateUseCaseFactory(
    private val blikSettingsRepositoryProvider: Provider<PelmeVoFlowContract>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<ChangeBlikBeforeLoginStateUseCase> {
    companion object {
        @JvmStatic
        fun create(
            blikSettingsRepositoryProvider: Provider<PelmeVoFlowContract>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) = ChangeBlikBeforeLoginStateUseCaseFactory(
            blikSettingsRepositoryProvider,
            dispatcherProvider
        )

        @JvmStatic
        fun newInstance(
            blikSettingsRepository: PelmeVoFlowContract,
            dispatcherProvider: DispatcherProvider
        ) = ChangeBlikBeforeLoginStateUseCase(blikSettingsRepository, dispatcherProvider)
    }

    /**
     * Each call asks both providers again and builds a new use case, so whether instances share a
     * repository depends on how the providers are bound.
     */
    override fun get(): ChangeBlikBeforeLoginStateUseCase = newInstance(
        blikSettingsRepositoryProvider.get(),
        dispatcherProvider.get()
    )
}
