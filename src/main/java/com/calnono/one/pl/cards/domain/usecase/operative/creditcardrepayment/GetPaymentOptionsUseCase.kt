/*
 * Builds the repayment choices for the current selection. Each collection reads the selector's
 * stored selection once. It then emits either a failure naming the amount step or a single list of
 * four options in the fixed order MINIMAL, FULL, LIMIT, OTHER. Only the option whose type equals
 * the stored payment type is flagged true.
 */
package com.calnono.one.pl.cards.domain.usecase.operative.creditcardrepayment

import cards.repayment.model.RepaymentOptionModel
import cards.repayment.model.RepaymentStep
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.cards.domain.model.operative.creditcardrepayment.SolmeTraTypeModel
import app.core.result.Result2
import app.core.result.failure
import app.core.result.success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import payment.PaymentSelector

class GetPaymentOptionsUseCase(
    private val repository: PaymentSelector,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result2<List<RepaymentOptionModel>, RepaymentStep>>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Result2<List<RepaymentOptionModel>, RepaymentStep>> = flow {
        // A null selection emits failure(AmountStep), and return@flow ends the flow, so the option
        // list below is never built from a missing selection.
        val selection = repository.getSelection() ?: run {
            emit(failure(RepaymentStep.AmountStep))
            return@flow
        }

        // OTHER carries the stored payment amount only when OTHER is the stored type; otherwise it
        // takes the card's minimal payment. For example, with FULL stored, OTHER shows
        // minimalPayment, and only FULL is flagged true.
        emit(
            success(
                listOf(
                    RepaymentOptionModel(
                        SolmeTraTypeModel.MINIMAL,
                        selection.card.minimalPayment,
                        selection.payment.type == SolmeTraTypeModel.MINIMAL
                    ),
                    RepaymentOptionModel(
                        SolmeTraTypeModel.FULL,
                        selection.card.totalPayment,
                        selection.payment.type == SolmeTraTypeModel.FULL
                    ),
                    RepaymentOptionModel(
                        SolmeTraTypeModel.LIMIT,
                        selection.card.disposedAmount,
                        selection.payment.type == SolmeTraTypeModel.LIMIT
                    ),
                    RepaymentOptionModel(
                        SolmeTraTypeModel.OTHER,
                        if (selection.payment.type == SolmeTraTypeModel.OTHER)
                            selection.payment.amount
                        else
                            selection.card.minimalPayment,
                        selection.payment.type == SolmeTraTypeModel.OTHER
                    )
                )
            )
        )
    }

}
