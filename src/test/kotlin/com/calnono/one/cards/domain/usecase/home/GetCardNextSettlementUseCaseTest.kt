/*
 * Checks GetCardNextSettlementUseCase with and without a card. With a card, getCardPage on the
 * gateway supplies the transactions and the pagination that replaces the one in the input. With no
 * card, the output carries only null.
 */
package com.calnono.one.cards.domain.usecase.home

import app.cards.model.DebitCardModel
import card.model2.CardTransactionModel
import card.model2.CardTransactionWrapper
import cards.operative2.NorviVanGateway
import com.calnono.flame.testing.fake
import com.calnono.one.cards.domain.model.CardState
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.pagination.PaginationModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class GetCardNextSettlementUseCaseTest {

    @Test
    fun theCardPageReplacesThePaginationAndNoCardGivesAnEmptyOutput() = runBlocking {
        val card = DebitCardModel("c1", null, "1234", null, null, null, CardState.values().first())
        val pending = CardTransactionModel("t1", card, "t1", AmountModel())
        val next = PaginationModel(false, "2")
        // The gateway answers only getCardPage for this exact card and throws for any other call
        // or card argument.
        val gateway = fake<NorviVanGateway> { name, args ->
            if (name == "getCardPage" && args[0] == card) CardTransactionWrapper(cardTransactions = listOf(pending), paginationModel = next) else error(name)
        }
        // The second dependency is a fake with no handler; neither case here needs it.
        val useCase = GetCardNextSettlementUseCase(gateway, fake(), object : DispatcherProvider {})

        assertEquals(GetCardNextSettlementUseCase.OkOutput(card, listOf(pending), next), useCase.prepare(GetCardNextSettlementUseCase.Input(card, null)).single())
        // Passing the pagination without a card still gives OkOutput(null); a gateway call with a
        // null card would have thrown, so the pagination alone does not start a fetch.
        assertEquals(GetCardNextSettlementUseCase.OkOutput(null), useCase.prepare(GetCardNextSettlementUseCase.Input(null, next)).single())
    }
}
