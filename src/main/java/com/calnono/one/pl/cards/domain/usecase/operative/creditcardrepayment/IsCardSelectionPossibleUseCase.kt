/*
 * Emits one Boolean telling whether switching between cards is possible, evaluated fresh on each
 * collection.
 */
package com.calnono.one.pl.cards.domain.usecase.operative.creditcardrepayment

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.core.result.getOrDefault
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import payment.PaymentSelector

class IsCardSelectionPossibleUseCase(
    private val repository: PaymentSelector,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Boolean>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Boolean> = flow {
        // A failed load is treated as an empty list, giving false. Thanks to &&, isValid is only
        // called when there are at least two cards, so one card always yields false.
        emit(repository.loadCards().getOrDefault(emptyList()).size >= 2 && repository.isValid())
    }

}
