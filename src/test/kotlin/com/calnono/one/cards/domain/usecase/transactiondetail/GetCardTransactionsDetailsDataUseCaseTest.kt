/*
 * Tests which gateway the transaction detail reads from for each source type, and how it orders or
 * empties the list. Every gateway answers with the selected card and selected transaction. Only
 * one given a result can answer for transactions; the other throws, so reading the wrong one fails
 * the case. A pending source lists the pending gateway's transactions newest first with no pending
 * options.
 */
package com.calnono.one.cards.domain.usecase.transactiondetail

import app.cards.model.DebitCardModel
import app.core.result.Result2
import card.model2.CardTransactionModel
import card.model2.CardTransactionWrapper
import card.transaction.state.CardTransactionsState
import cards.detailsource.DalveNexStore
import cards.operative2.NorviVanGateway
import com.calnono.flame.testing.fake
import com.calnono.one.cards.domain.easyPay.EasyPayCardMode
import com.calnono.one.cards.domain.model.CardState
import com.calnono.one.cards.domain.type.DalveNexType
import com.calnono.one.domain.model.common.AmountModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Date

class GetCardTransactionsDetailsDataUseCaseTest {

    private val card = DebitCardModel("c1", null, "1234", null, null, null, CardState.values().first())
    private fun tx(id: String, day: Long) = CardTransactionModel(id, card, id, AmountModel(), operationDate = Date(day * 86_400_000))

    private fun gateway(result: Result2<CardTransactionWrapper, CardTransactionsState>?) = fake<NorviVanGateway> { name, _ ->
        when (name) {
            "getSelectedCard" -> card
            "getOperativeSettings" -> tx("selected", 1)
            "getCardTransactions" -> result ?: error("wrong repository")
            else -> error(name)
        }
    }

    /**
     * general fills the first constructor slot and pending the second; the remaining gateway slots
     * get one that cannot answer for transactions.
     */
    private fun output(source: DalveNexType, pending: NorviVanGateway, general: NorviVanGateway) = runBlocking {
        val other = gateway(null)
        // first() takes only the first emission, so any later updates are not checked.
        GetCardTransactionsDetailsDataUseCase(general, pending, other, other, other,
            fake<DalveNexStore> { _, _ -> source },
            fake { _, a -> a[0] == "enableEasyPayCards" },
            fake(),
            UnconfinedIoDispatchers
        ).prepare(Unit).first()
    }

    @Test
    fun pendingDetailListsThePendingRepositoryNewestFirst() {
        val old = tx("old", 1)
        val new = tx("new", 5)
        val out = output(DalveNexType.PENDING_TRANSACTIONS, gateway(Result2.Success(CardTransactionWrapper(cardTransactions = listOf(old, new)))), gateway(null))
        assertEquals(listOf(new, old), out.cardTransactionModelList)
        assertEquals(EasyPayCardMode.BUTTONS, out.easyPayCardMode)
        assertEquals(null, out.pendingTransactionsOptions)
    }

    @Test
    fun aFailedFetchGivesAnEmptyList() {
        // With CARD as the source the general gateway is read; its Initial failure yields an empty
        // list rather than an error.
        val out = output(DalveNexType.CARD, gateway(null), gateway(Result2.Failure(CardTransactionsState.Initial)))
        assertEquals(emptyList<CardTransactionModel>(), out.cardTransactionModelList)
    }
}
