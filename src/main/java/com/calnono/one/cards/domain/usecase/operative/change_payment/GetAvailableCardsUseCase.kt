/*
 * Exposes the repository's list of payment-method cards as a flow that emits that list once per
 * collection and then completes.
 */
package com.calnono.one.cards.domain.usecase.operative.change_payment

import app.cards.model.CardModel
import app.operative.PaymentMethodFlow
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetAvailableCardsUseCase constructor(
    private val repository: PaymentMethodFlow,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, List<CardModel>>(dispatcherProvider) {

    /**
     * The Unit input carries no data, so every call asks the repository for the same list.
     */
    override fun prepareFlow(input: Unit): Flow<List<CardModel>> =
        flow { emit(repository.getPaymentMethodItems()) }
}
