/*
 * Emits a single nullable Boolean per collection for a CheckAutoRepaymentInput, using the
 * selector-based flow base class like the other repayment use cases.
 */
package com.calnono.one.pl.cards.domain.usecase.operative.creditcardrepayment

import cards.model.CheckAutoRepaymentInput
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import payment.PaymentSelector

class GetShowAutomaticRepaymentEncouragementUseCase(
    private val repository: PaymentSelector,
    dispatcherProvider: DispatcherProvider
) :
    FlowUseCase<CheckAutoRepaymentInput, Boolean?>(dispatcherProvider) {
    override fun prepareFlow(input: CheckAutoRepaymentInput): Flow<Boolean?> = flow {
        // The emitted value is the constant false, whatever the input or the selector state; null
        // is never emitted here.
        val accountReady = false
        emit(accountReady)
    }
}
