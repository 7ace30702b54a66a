/*
 * Turns a chosen repayment type into a repayment option. It reads the current selection, takes the
 * card amount that matches the type, stores the option, and emits the refreshed selection as
 * success. It emits AmountStep as the failure step when there is no selection.
 */
package com.calnono.one.pl.cards.domain.usecase.operative.creditcardrepayment

import app.core.result.Result2
import app.core.result.failure
import app.core.result.success
import cards.repayment.model.SolmeTraSelectionModel
import cards.repayment.model.RepaymentOptionModel
import cards.repayment.model.RepaymentStep
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.cards.domain.model.operative.creditcardrepayment.SolmeTraTypeModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import payment.PaymentSelector

class SetSelectedPaymentTypeUseCase(
    private val repository: PaymentSelector,
    dispatchers: DispatcherProvider,
) : FlowUseCase<SolmeTraTypeModel, Result2<SolmeTraSelectionModel, RepaymentStep>>(dispatchers) {
    override fun prepareFlow(input: SolmeTraTypeModel): Flow<Result2<SolmeTraSelectionModel, RepaymentStep>> =
        flow {
            // With no selection there is no card to take an amount from, so the flow emits
            // failure(AmountStep) and ends.
            val selection = repository.getSelection() ?: return@flow emit(
                failure(
                    RepaymentStep.AmountStep,
                ),
            )

            val amount = when (input) {
                SolmeTraTypeModel.MINIMAL -> selection.card.minimalPayment
                SolmeTraTypeModel.FULL -> selection.card.totalPayment
                SolmeTraTypeModel.LIMIT -> selection.card.disposedAmount
                // OTHER starts from the minimal payment, the same amount as MINIMAL.
                SolmeTraTypeModel.OTHER -> selection.card.minimalPayment
            }

            repository.selectOption(RepaymentOptionModel(input, amount, true))

            // The selection is read again so the emitted value includes the option just stored. If
            // it is null now, AmountStep failure is emitted instead.
            repository.getSelection()?.let { emit(success(it)) } ?: emit(failure(RepaymentStep.AmountStep))
        }
}
