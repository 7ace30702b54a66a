/*
 * Stores the given Calendar as the payment date through the selector's setDate, then emits one
 * Unit to signal completion.
 */
package com.calnono.one.pl.cards.domain.usecase.operative.creditcardrepayment

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import payment.PaymentSelector
import java.util.Calendar

class SetSelectedPaymentDateUseCase(
    private val repository: PaymentSelector,
    dispatchers: DispatcherProvider,
) : FlowUseCase<Calendar, Unit>(dispatchers) {
    override fun prepareFlow(input: Calendar): Flow<Unit> =
        flow {
            repository.setDate(input)
            // Comes after setDate, so the Unit arrives only once the date is stored.
            emit(Unit)
        }
}
