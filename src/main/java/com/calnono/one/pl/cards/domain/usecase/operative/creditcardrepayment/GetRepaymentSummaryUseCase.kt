/*
 * Hands the selector's stored repayment selection to the summary step, emitting exactly one
 * Result2 per collection, with the whole selection model as the success value.
 */
package com.calnono.one.pl.cards.domain.usecase.operative.creditcardrepayment

import cards.repayment.model.SolmeTraSelectionModel
import cards.repayment.model.RepaymentStep
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.core.result.Result2
import app.core.result.failure
import app.core.result.success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import payment.PaymentSelector

class GetRepaymentSummaryUseCase(
    private val repository: PaymentSelector,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result2<SolmeTraSelectionModel, RepaymentStep>>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Result2<SolmeTraSelectionModel, RepaymentStep>> = flow {
        val selection = repository.getSelection()
        // When there is no selection, the failure value is CardStep, whereas
        // GetPaymentOptionsUseCase reports AmountStep in the same case.
        if (selection != null) emit(success(selection)) else emit(failure(RepaymentStep.CardStep))
    }

}
