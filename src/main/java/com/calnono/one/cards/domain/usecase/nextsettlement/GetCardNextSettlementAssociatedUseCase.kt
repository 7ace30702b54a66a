/*
 * Loads the associated-card list for one card from the CardFaqSource and exposes it as a one-value
 * flow through the FlowUseCase base, which is handed the dispatcher provider.
 */
package com.calnono.one.cards.domain.usecase.nextsettlement

import app.card.faq.CardFaqSource
import app.cards.model.CardModel
import app.cards.model2.AssociatedCardsDataModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetCardNextSettlementAssociatedUseCase(
    private val cardNextSettlementRepository: CardFaqSource,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<GetCardNextSettlementAssociatedUseCase.Input, List<AssociatedCardsDataModel>>(
    dispatcherProvider
) {

    /**
     * numExtract defaults to null and is passed unchanged to loadItems, so this class adds no
     * limit or default of its own.
     */
    data class Input(
        val cardModel: CardModel,
        val numExtract: Int? = null
    )

    override fun prepareFlow(input: Input): Flow<List<AssociatedCardsDataModel>> {
        /**
         * Cold flow: loadItems runs again on every collection, and any exception it throws reaches
         * the collector because nothing here catches it.
         */
        return flow {
            emit(
                cardNextSettlementRepository.loadItems(
                    cardModel = input.cardModel,
                    numExtract = input.numExtract
                )
            )
        }
    }


}
