/*
 * Forwards a Boolean to the payment selector's setEnabled and emits one Unit, so a collector knows
 * the write has happened.
 */
package com.calnono.one.pl.cards.domain.usecase.operative.creditcardrepayment

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import payment.PaymentSelector

class SetForceCardSelectedUseCase(
    private val repository: PaymentSelector,
    dispatchers: DispatcherProvider,
) : FlowUseCase<Boolean, Unit>(dispatchers) {
    override fun prepareFlow(input: Boolean): Flow<Unit> =
        flow {
            repository.setEnabled(input)
            // Emitted only after setEnabled returns.
            emit(Unit)
        }
}
