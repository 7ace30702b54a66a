/*
 * Checks which gateway PrepareCardTransactionsPdfUseCase uses for each transaction type and what
 * it passes as the second argument. The use case gets two gateways, one tagging its pdf as settled
 * and one as pending. Each gateway copies its second argument into the holder field, so the
 * expected holder names both the gateway used and the value passed.
 */
package com.calnono.one.cards.domain.usecase.home

import app.cards.model.CardSummary
import app.cards.model.DebitCardModel
import app.core.result.Result2
import card.model2.CardTransactionPdfModel
import card.transaction.state.CardTransactionsState
import cards.operative2.IxraRioRepository
import cards.operative2.NorviVanGateway
import com.calnono.flame.testing.fake
import com.calnono.one.cards.domain.model.CardState
import com.calnono.one.cards.domain.model.filter.BraveTecModel.TransactionType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class PrepareCardTransactionsPdfUseCaseTest {

    private val card = DebitCardModel("card-1", null, "1234", null, null, null, CardState.ACTIVE)
    private fun pdf(holder: String) = CardTransactionPdfModel(emptyList(), card, holder, null)
    /**
     * a[1] is the second argument of getAccountTransactions, so the holder reads kind:argument,
     * for example pending:Gold card.
     */
    private fun gateway(kind: String) = fake<NorviVanGateway> { n, a ->
        if (n == "getAccountTransactions") Result2.Success(pdf("$kind:${a[1]}")) else error(n)
    }

    private fun prepare(summary: Result2<CardSummary, CardTransactionsState>, type: TransactionType) = runBlocking {
        PrepareCardTransactionsPdfUseCase(
            fake<IxraRioRepository> { n, _ -> if (n == "getCardsFlow") summary else error(n) },
            gateway("settled"), gateway("pending"), object : DispatcherProvider {}
        ).prepare(type).single()
    }

    @Test
    fun nextSettlementMovementsComeFromThePendingSourceUnderTheProductName() {
        val summary = fake<CardSummary> { n, _ -> if (n == "getProductName") "Gold card" else error(n) }
        // NEXT_SETTLEMENT goes to the second gateway given, which is pending, and SETTLED goes to
        // the first, which is settled, both with the product name Gold card.
        assertEquals(Result2.Success(pdf("pending:Gold card")), prepare(Result2.Success(summary), TransactionType.NEXT_SETTLEMENT))
        assertEquals(Result2.Success(pdf("settled:Gold card")), prepare(Result2.Success(summary), TransactionType.SETTLED))
    }

    @Test
    fun aFailedCardSummaryIsReportedAsItsError() {
        val error = CardTransactionsState.ServerError("500", "down")
        // A failed summary is emitted as a Failure holding the same ServerError value.
        assertEquals(Result2.Failure(error), prepare(Result2.Failure(error), TransactionType.SETTLED))
    }
}
