/*
 * Activates a payment method by returning a flow that emits a single Result. prepareFlow picks the
 * path from the sealed PaymentMethodModel. A Blik method is emitted back unchanged as a success. A
 * Google Pay method is sent to the card token service, and on success it comes back with the
 * returned token reference added. Errors from the service are converted to PaymentAppState through
 * the error mapper.
 */
package com.calnono.one.pl.contactlesspayment.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.contactlesspayment.domain.model.PaymentMethodModel
import card.token.CardTokenService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import blik.error.mapping.ErrorMapper
import app.core.result.Result2 as Result
import app.core.result.success
import contactless.state.PaymentAppState

internal class ActivatePaymentMethodUseCase(
    private val googlePayRepository: CardTokenService,
    private val activatePaymentMethodErrorMapper: ErrorMapper,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<PaymentMethodModel, Result<PaymentMethodModel, PaymentAppState>>(
    dispatcherProvider
) {

    private fun activateBlikContactless(
        paymentMethodModel: PaymentMethodModel.Blik,
    ): Flow<Result<PaymentMethodModel, PaymentAppState>> {
        return flow {
            emit(success(paymentMethodModel))
        }
    }

    private fun activateGooglePay(
        paymentMethodModel: PaymentMethodModel.GooglePayMethod,
    ): Flow<Result<PaymentMethodModel, PaymentAppState>> {
        return flow {
            emit(
                googlePayRepository.addCardToGooglePay(
                    paymentMethodModel.id,
                    paymentMethodModel.name
                ).map {
                    // The token reference is appended, not replaced, so a card holding ["a"] that
                    // receives "b" ends up with ["a", "b"]; copy keeps every other field as it
                    // was.
                    paymentMethodModel.copy(
                        tokenReferenceIds = paymentMethodModel.tokenReferenceIds + it,
                    )
                }.mapError(activatePaymentMethodErrorMapper::map)
            )
        }
    }

    override fun prepareFlow(
        input: PaymentMethodModel,
    ): Flow<Result<PaymentMethodModel, PaymentAppState>> {
        return when (input) {
            is PaymentMethodModel.GooglePayMethod -> activateGooglePay(input)
            is PaymentMethodModel.Blik -> activateBlikContactless(input)
        }
    }
}
