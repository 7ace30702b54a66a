/*
 * Fetches the next-settlement FAQ list from the CardFaqSource and emits it as one value; the input
 * is Unit because no parameter is needed.
 */
package com.calnono.one.cards.domain.usecase.nextsettlement

import app.card.faq.CardFaqSource
import com.calnono.one.domain.model.faq.FaqModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetCardNextSettlementFaqsUseCase(
    private val cardNextSettlementRepository: CardFaqSource,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, List<FaqModel>>(
    dispatcherProvider
) {

    override fun prepareFlow(input: Unit): Flow<List<FaqModel>> {
        // Cold flow, so getFaqs is called again for each collector.
        return flow {
            emit(cardNextSettlementRepository.getFaqs())
        }
    }
}
