/*
 * Fetches one page of a card's transactions from the gateway's getCardPage and emits it once as
 * OkOutput, together with the card and the page's pagination. With no card, it emits an OkOutput
 * holding empty transactions and null pagination, and the spreadUnauthorized lambda builds that
 * same empty output.
 */
package com.calnono.one.cards.domain.usecase.home

import app.cards.model.CardModel
import card.model2.CardTransactionModel
import cards.operative2.NorviVanGateway
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.model.pagination.PaginationModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.domain.usecase.flow.FlowUseCaseExceptionsDelegate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetCardNextSettlementUseCase(
    val cardTransactionsRepository: NorviVanGateway,
    override val globalErrorMapper: GlobalErrorMapper,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<GetCardNextSettlementUseCase.Input, GetCardNextSettlementUseCase.OkOutput>(dispatcherProvider),
    FlowUseCaseExceptionsDelegate {

    data class Input(
        val selectedCard: CardModel?,
        val paginationModel: PaginationModel?
    )

    /**
     * The defaults mean an output built from the card alone has an empty list and null pagination.
     */
    data class OkOutput(
        val selectedCard: CardModel?,
        val pendingTransactions: List<CardTransactionModel> = emptyList(),
        val paginationModel: PaginationModel? = null
    )

    override fun prepareFlow(input: Input): Flow<OkOutput> = flow {
        if (input.selectedCard != null) {
            // The input pagination goes to the gateway, and the page's own paginationModel, not
            // the input's, is emitted.
            val cardTransactions = cardTransactionsRepository.getCardPage(input.selectedCard, input.paginationModel)
            emit(OkOutput(
                input.selectedCard,
                cardTransactions.cardTransactions,
                cardTransactions.paginationModel
            ))
        } else {
            // Without a card no request is made, and the output holds only the null card.
            emit(OkOutput(input.selectedCard))
        }
    }.spreadUnauthorized { OkOutput(input.selectedCard) }
}
