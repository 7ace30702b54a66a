/*
 * Switches the default contactless payment method for the given card model and returns the outcome
 * as a Result2 with PaymentError as the error type. A BLIK method only marks BLIK as selected in
 * the state source. A card method first fetches tokens for its id and token reference ids, and
 * only if that succeeds is BLIK deselected. Each path converts its failure to PaymentError with
 * its own mapper.
 */
package com.calnono.one.pl.contactlesspayment.domain.usecase

import app.sca2.PelmeVoStateSource
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.contactlesspayment.domain.model.PaymentMethodModel
import com.calnono.one.pl.domain.extensions.flowOf
import contactless.state.ContactlessCardModel
import contactless.state.PaymentError
import blik.error.mapping.mapKind
import blik.error.mapping.mapTransactionKind
import card.token.CardTokenService
import kotlinx.coroutines.flow.Flow
import app.core.result.Result2

class ChangeDefaultPaymentMethodUseCase(
    private val googlePayRepository: CardTokenService,
    private val blikContactlessStateRepository: PelmeVoStateSource,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<ContactlessCardModel, Result2<Unit, PaymentError>>(
    dispatcherProvider
) {

    override fun prepareFlow(input: ContactlessCardModel): Flow<Result2<Unit, PaymentError>> =
        flowOf {
            // Each branch produces a Result2; success data is rewrapped so the result carries
            // PaymentError instead of the source's own error type.
            when (val model = input.paymentMethodModel) {
                is PaymentMethodModel.Blik -> when (val blikResult = blikContactlessStateRepository.updateSelected(true)) {
                    is Result2.Success -> Result2.Success(blikResult.data)
                    is Result2.Failure -> Result2.Failure(blikResult.error.mapTransactionKind())
                }
                is PaymentMethodModel.GooglePayMethod -> {
                    // Card failures are mapped with mapKind, while BLIK failures above use
                    // mapTransactionKind.
                    val result = when (val tokensResult = googlePayRepository.fetchTokens(
                        model.id,
                        model.tokenReferenceIds
                    )) {
                        is Result2.Success -> Result2.Success(tokensResult.data)
                        is Result2.Failure -> Result2.Failure(tokensResult.error.mapKind())
                    }
                    // BLIK stops being selected once the card became the default method
                    if (result is Result2.Success) {
                        blikContactlessStateRepository.updateSelected(false)
                    }
                    // The token result is returned whether or not the deselect step ran.
                    result
                }
            }
        }
}
