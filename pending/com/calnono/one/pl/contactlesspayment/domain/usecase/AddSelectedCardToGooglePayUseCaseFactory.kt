/*
 * Supplies AddSelectedCardToGooglePayUseCase instances for dependency injection. The class holds
 * four Providers and resolves them on each get() in declaration order: payment settings, card
 * token service, error mapper, then dispatchers. It hands those values to newInstance, which calls
 * the use case constructor with the same order. create builds the factory itself from Providers
 * without resolving any of them.
 */
package com.calnono.one.pl.contactlesspayment.domain.usecase

import dagger.internal.Factory
import blik.error.mapping.ErrorMapper
import card.token.CardTokenService
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import contactless.api.PaymentSettingsProvider
import javax.inject.Provider

class AddSelectedCardToGooglePayUseCaseFactory(
    private val selectedCardRepository: Provider<PaymentSettingsProvider>,
    private val googlePayRepository: Provider<CardTokenService>,
    private val activatePaymentMethodErrorMapper: Provider<ErrorMapper>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<AddSelectedCardToGooglePayUseCase> {
    /**
     * Every call produces a new use case object, so callers that need one shared instance must
     * keep it themselves.
     */
    override fun get(): AddSelectedCardToGooglePayUseCase {
        return newInstance(
            selectedCardRepository.get(),
            googlePayRepository.get(), activatePaymentMethodErrorMapper.get(),
            dispatcherProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            selectedCardRepository: Provider<PaymentSettingsProvider>,
            googlePayRepository: Provider<CardTokenService>,
            activatePaymentMethodErrorMapper: Provider<ErrorMapper>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) = AddSelectedCardToGooglePayUseCaseFactory(
            selectedCardRepository,
            googlePayRepository,
            activatePaymentMethodErrorMapper,
            dispatcherProvider
        )

        /**
         * Can be used without Providers, for example in tests, by passing ready-made dependencies.
         */
        @JvmStatic
        fun newInstance(
            selectedCardRepository: PaymentSettingsProvider,
            googlePayRepository: CardTokenService,
            activatePaymentMethodErrorMapper: ErrorMapper,
            dispatcherProvider: DispatcherProvider
        ) = AddSelectedCardToGooglePayUseCase(
            selectedCardRepository,
            googlePayRepository,
            activatePaymentMethodErrorMapper,
            dispatcherProvider
        )
    }
}
