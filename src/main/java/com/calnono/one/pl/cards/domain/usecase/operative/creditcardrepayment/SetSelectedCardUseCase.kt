/*
 * Passes the chosen card model to the payment selector's selectCard and emits one Unit once that
 * returns, so callers can start the next step.
 */
package com.calnono.one.pl.cards.domain.usecase.operative.creditcardrepayment

import cards.repayment.model.SolmeTraCardModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import payment.PaymentSelector

class SetSelectedCardUseCase(
    private val repository: PaymentSelector,
    dispatchers: DispatcherProvider,
) : FlowUseCase<SolmeTraCardModel, Unit>(dispatchers) {
    override fun prepareFlow(input: SolmeTraCardModel): Flow<Unit> =
        flow {
            repository.selectCard(input)
            // Reached only after selectCard completes.
            emit(Unit)
        }
}
