/*
 * Runs setup on a PaymentSelector inside a flow that emits exactly one result: refresh, then
 * confirm, then load cards and choose a selection. A failure from refresh or confirm is emitted
 * unchanged and skips every later step.
 */
package com.calnono.one.pl.cards.domain.usecase.operative.creditcardrepayment

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import payment.PaymentSelector
import cards.repayment.model.RepaymentStep
import app.core.result.Result2 as Result
import app.core.result.getOrDefault

/**
 * This Use Case prepares the pay selector for the first use by calling `refresh`, validating it and setting an initial
 * selected card if there is any.
 */
class SetUpCreditSolmeTraUseCase(
    private val repository: PaymentSelector,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result<Unit, RepaymentStep>>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<Result<Unit, RepaymentStep>> = flow {
        emit(
            when (val refresh = repository.refresh()) {
                is Result.Success -> {
                    when (val confirm = repository.confirm()) {
                        is Result.Success -> {
                            // A failed card load becomes an empty list, so nothing is selected,
                            // yet the flow still reports success.
                            val cards = repository.loadCards().getOrDefault(listOf())
                            val transactionTitle = repository.getTransactionTitle()

                            // The title is matched against virtualPan only while the selector is
                            // invalid; for example, with isValid false and a title equal to the
                            // second card's virtualPan, that second card is picked.
                            val transactionCard = if (!repository.isValid() && transactionTitle != null) {
                                cards.find { card -> card.virtualPan == transactionTitle }
                            } else {
                                null
                            }

                            // A card matching the transaction title takes precedence over the first card
                            if (transactionCard != null) {
                                // Only this branch calls setCards before selecting.
                                repository.setCards(cards)
                                repository.selectCard(transactionCard)
                            } else if (repository.isValid()) {
                                // Reached only with no title match and a valid selector; an
                                // invalid selector with no match leaves the selection untouched.
                                cards.firstOrNull()?.let {
                                    repository.selectCard(it)
                                }
                            }

                            Result.Success(Unit)
                        }
                        is Result.Failure -> confirm
                    }
                }
                is Result.Failure -> refresh
            }
        )
    }
}
