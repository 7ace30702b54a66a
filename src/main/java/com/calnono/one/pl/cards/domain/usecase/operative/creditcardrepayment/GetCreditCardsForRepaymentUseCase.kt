/*
 * Wraps the selector's card loading in a flow use case: each collection calls loadCards once and
 * emits that single Result2 as it comes back.
 */
package com.calnono.one.pl.cards.domain.usecase.operative.creditcardrepayment

import cards.repayment.model.SolmeTraCardModel
import cards.repayment.model.RepaymentStep
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.core.result.Result2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import payment.PaymentSelector

class GetCreditCardsForRepaymentUseCase(
    private val creditSolmeTraRepository: PaymentSelector,
    dispatcherProvider: DispatcherProvider
) :
    FlowUseCase<Unit, Result2<List<SolmeTraCardModel>, RepaymentStep>>(
        dispatcherProvider
    ) {
    /**
     * No mapping is done, so the success list and the failure RepaymentStep are exactly what
     * loadCards returned.
     */
    override fun prepareFlow(input: Unit): Flow<Result2<List<SolmeTraCardModel>, RepaymentStep>> =
        flow { emit(creditSolmeTraRepository.loadCards()) }
}
