/*
 * Provides ChangeBlikTransactionPinVisibilityUseCase. The factory holds Providers for the settings
 * gateway and the dispatchers. get() resolves both and passes them to newInstance, which calls the
 * constructor. create is the entry point that takes Providers, and newInstance takes ready values.
 * The class is internal and visible only inside its module.
 */
package com.calnono.one.pl.blik.domain.usecase

import annotations.MethodMarker
import app.blik.BlikPelmeVoGateway
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Backed by BlikPelmeVoGateway, like the micro-payment factory, not by BlikApiService.
 */
internal class ChangeBlikTransactionPinVisibilityUseCaseFactory(
    private val blikSettingsRepository: Provider<BlikPelmeVoGateway>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<ChangeBlikTransactionPinVisibilityUseCase> {
    /**
     * The Providers are asked only here, not when the factory is built, so building the factory
     * does not resolve its dependencies. Each call returns a separate use case.
     */
    override fun get(): ChangeBlikTransactionPinVisibilityUseCase = newInstance(
        blikSettingsRepository.get(),
        dispatcherProvider.get(),
    )

    companion object {
        @MethodMarker
        @JvmStatic
        fun create(
            blikSettingsRepository: Provider<BlikPelmeVoGateway>,
            dispatcherProvider: Provider<DispatcherProvider>,
        ) = ChangeBlikTransactionPinVisibilityUseCaseFactory(
            blikSettingsRepository, dispatcherProvider
        )

        @MethodMarker
        @JvmStatic
        fun newInstance(
            blikSettingsRepository: BlikPelmeVoGateway,
            dispatcherProvider: DispatcherProvider,
        ) = ChangeBlikTransactionPinVisibilityUseCase(
            blikSettingsRepository,
            dispatcherProvider,
        )
    }
}
