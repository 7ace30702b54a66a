/*
 * Submits the credit card repayment the user has selected. The flow reads the current selection
 * from PaymentSelector and, when one exists, forwards it with the caller's transaction title to
 * submitTransaction, emitting that call's result unchanged. When none exists it emits a failure
 * naming RepaymentStep.AmountStep. One value is emitted per collection.
 */
package com.calnono.one.pl.cards.domain.usecase.operative.creditcardrepayment

import app.common.kotlin.Unit
import app.core.result.Result2
import app.core.result.failure
import cards.repayment.model.RepaymentStep
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import payment.PaymentSelector

class ConfirmSolmeTraUseCase(
    private val repository: PaymentSelector,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<ConfirmSolmeTraUseCase.Input, Result2<Unit, RepaymentStep>>(dispatcherProvider) {

    override fun prepareFlow(input: Input): Flow<Result2<Unit, RepaymentStep>> =
        flow {
            // Read inside the flow, so each collection sees the selection current at that moment.
            val selection = repository.getSelection()
            if (selection != null) {
                emit(
                    repository.submitTransaction(
                        data = selection,
                        transactionTitle = input.transactionTitle
                    )
                )
            } else emit(failure(RepaymentStep.AmountStep))
        }

    /**
     * The title is passed unchanged to submitTransaction.
     */
    data class Input(val transactionTitle: String)
}
