/*
 * Adds the card currently chosen in the payment settings to Google Pay, taking no input and
 * emitting one Result. The settings are read only when the flow is collected, not when prepareFlow
 * is called. Errors are mapped to PaymentAppState, and the success value is dropped to Unit so
 * callers learn only whether the call worked.
 */
package com.calnono.one.pl.contactlesspayment.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import card.token.CardTokenService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import blik.error.mapping.ErrorMapper
import app.core.result.Result2 as Result
import contactless.api.PaymentSettingsProvider
import contactless.state.PaymentAppState

internal class AddSelectedCardToGooglePayUseCase(
    private val selectedCardRepository: PaymentSettingsProvider,
    private val googlePayRepository: CardTokenService,
    private val activatePaymentMethodErrorMapper: ErrorMapper,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<Unit, Result<Unit, PaymentAppState>>(
    dispatcherProvider
) {
    override fun prepareFlow(input: Unit): Flow<Result<Unit, PaymentAppState>> {
        return flow {
            emit(
                selectedCardRepository.settings.let { selectedCard ->
                    googlePayRepository
                        .addCardToGooglePay(selectedCard.cardName, selectedCard.cardId)
                        .mapError(activatePaymentMethodErrorMapper::map)
                        .map { }
                }
            )
        }
    }
}
