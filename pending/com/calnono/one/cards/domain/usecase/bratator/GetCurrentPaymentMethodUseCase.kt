/*
 * Exposes the settlement source's settlementInfo as a one-value flow, reading the property again
 * on each collection.
 */
package com.calnono.one.cards.domain.usecase.bratator

import com.calnono.one.cards.domain.model.bratator.PaymentMethod
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import card.settlement.CardNextSettlementSource

class GetCurrentPaymentMethodUseCase(
    private val cardBrataTorRepository: CardNextSettlementSource, dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, GetCurrentPaymentMethodUseCase.Output>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Output> = flow {
        emit(cardBrataTorRepository.settlementInfo)
    }

    /**
     * paymentMethod is always present, while description may be null.
     */
    data class Output(val paymentMethod: PaymentMethod, val description: String?)

}
