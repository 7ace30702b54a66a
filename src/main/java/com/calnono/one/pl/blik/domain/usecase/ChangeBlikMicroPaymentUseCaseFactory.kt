/*
 * Supplies ChangeBlikMicroPaymentUseCase through Dagger's Factory interface. get() resolves the
 * gateway and dispatcher Providers and passes them, in that order, to newInstance, which calls the
 * constructor. create builds the factory from Providers, and newInstance works without any
 * Provider. Being internal, the class can only be referenced from its own module.
 */
package com.calnono.one.pl.blik.domain.usecase

import annotations.MethodMarker
import app.blik.BlikPelmeVoGateway
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Depends on BlikPelmeVoGateway rather than BlikApiService.
 */
internal class ChangeBlikMicroPaymentUseCaseFactory(
    private val blikSettingsRepository: Provider<BlikPelmeVoGateway>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<ChangeBlikMicroPaymentUseCase> {
    /**
     * A new use case object is built on every call, and the factory keeps no reference to it.
     */
    override fun get(): ChangeBlikMicroPaymentUseCase = newInstance(
        blikSettingsRepository.get(),
        dispatcherProvider.get(),
    )

    companion object {
        @MethodMarker
        @JvmStatic
        fun create(
            blikSettingsRepository: Provider<BlikPelmeVoGateway>,
            dispatcherProvider: Provider<DispatcherProvider>,
        ) = ChangeBlikMicroPaymentUseCaseFactory(blikSettingsRepository, dispatcherProvider)

        @MethodMarker
        @JvmStatic
        fun newInstance(
            blikSettingsRepository: BlikPelmeVoGateway,
            dispatcherProvider: DispatcherProvider,
        ) = ChangeBlikMicroPaymentUseCase(blikSettingsRepository, dispatcherProvider)
    }
}
