/*
 * Supplies ConfirmBlikMicroPaymentChangeUseCase to Dagger from a BlikPelmeVoGateway Provider and a
 * DispatcherProvider Provider; create stores the Providers, get() resolves them and newUseCase
 * does the construction. The factory is internal, so only this module can name it.
 */
package com.calnono.one.pl.blik.domain.usecase

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import app.blik.BlikPelmeVoGateway
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

/**
 * Each get() returns a new ConfirmBlikMicroPaymentChangeUseCase backed by a BlikPelmeVoGateway.
 */
internal class ConfirmBlikMicroPaymentChangeUseCaseFactory(
    private val blikSettingsRepository: a_2<BlikPelmeVoGateway>,
    private val dispatcherProvider: a_2<DispatcherProvider>
) :
    e_2<ConfirmBlikMicroPaymentChangeUseCase> {

    /**
     * Gateway first, dispatcher provider second, matching the use case constructor; both Providers
     * are queried again on each call.
     */
    override fun get(): ConfirmBlikMicroPaymentChangeUseCase =
        newUseCase(blikSettingsRepository.get(), dispatcherProvider.get())

    companion object Factory {
        @JvmStatic
        fun create(
            blikSettingsRepository: a_2<BlikPelmeVoGateway>,
            dispatcherProvider: a_2<DispatcherProvider>
        ) =
            ConfirmBlikMicroPaymentChangeUseCaseFactory(
                blikSettingsRepository,
                dispatcherProvider
            )

        // Direct construction path shared by get() and by Java callers that already hold both
        // dependencies.
        @JvmStatic
        fun newUseCase(blikSettingsRepository: BlikPelmeVoGateway, dispatcherProvider: DispatcherProvider) =
            ConfirmBlikMicroPaymentChangeUseCase(
                blikSettingsRepository,
                dispatcherProvider
            )
    }
}
