/*
 * Decides whether an automatic repayment alert should be shown, with a fixed answer.
 */
package com.calnono.one.pl.cards.domain.usecase.operative.creditcardrepayment

import cards.model.CheckAutoRepaymentInput
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.flow
import payment.PaymentSelector

class GetAutoRepaymentAlertShouldBeShownUseCase(
    private val repository: PaymentSelector,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<CheckAutoRepaymentInput, Boolean>(dispatcherProvider) {
    /**
     * Emits a single false and completes, whatever the input holds.
     */
    override fun prepareFlow(input: CheckAutoRepaymentInput) = flow { emit(false) }
}
