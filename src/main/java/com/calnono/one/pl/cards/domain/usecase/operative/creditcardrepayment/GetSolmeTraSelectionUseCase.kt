/*
 * Returns the repayment selection stored in PaymentSelector, wrapped as a success, or a failure
 * naming RepaymentStep.AmountStep when nothing is selected. It performs the same null check
 * ConfirmSolmeTraUseCase makes before submitting.
 */
package com.calnono.one.pl.cards.domain.usecase.operative.creditcardrepayment

import app.core.result.Result2
import app.core.result.failure
import app.core.result.success
import cards.repayment.model.SolmeTraSelectionModel
import cards.repayment.model.RepaymentStep
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import payment.PaymentSelector

class GetSolmeTraSelectionUseCase(
    private val repository: PaymentSelector,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result2<SolmeTraSelectionModel, RepaymentStep>>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Result2<SolmeTraSelectionModel, RepaymentStep>> =
        flow {
            // Read on each collection, so the result reflects the selection at that moment.
            val selection = repository.getSelection()
            if (selection != null) {
                emit(success(selection))
            } else emit(failure(RepaymentStep.AmountStep))
        }
}
