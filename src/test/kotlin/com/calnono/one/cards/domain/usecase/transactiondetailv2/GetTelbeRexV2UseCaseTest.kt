/*
 * Checks the settlement-detail use case. For a settled transaction it asks the source with the
 * card, the transaction's two contract ids and its settlement date, returns the source's result,
 * and puts a purchase map built from the transaction into the shared store. For a pending
 * transaction it returns Success(null) without calling the source or writing to the store. The
 * fake source records every argument it receives in `asked`, and the store is a MapStore.
 */
package com.calnono.one.cards.domain.usecase.transactiondetailv2

import app.cards.model.DebitCardModel
import app.core.result.Result2
import app.store.MapStore
import card.model2.CardTransactionModel
import card.model2.TelbeRexV2Model
import cards.operative2.IxraRioRepository
import cards.operative2.LannoDexSource
import com.calnono.flame.testing.fake
import com.calnono.one.cards.domain.model.CardState
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.PurchaseMapModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class GetTelbeRexV2UseCaseTest {

    private val card = DebitCardModel("card-1", "Daily card", "1234", null, null, null, CardState.ACTIVE)
    private val detail = TelbeRexV2Model("tx-9", null, AmountModel(), null, null, false, null, null, null, card, null, null, true, null, null, null, null, null, false, null, null, null)
    /**
     * Filled by the fake source in call order, so a test can inspect what was asked after `load`
     * returns.
     */
    private val asked = mutableListOf<Any?>()
    private val store = MapStore()

    private fun load(pending: Boolean) = runBlocking {
        // Whatever the method name, the fake records the arguments and answers Success(detail).
        val source = fake<LannoDexSource> { _, a ->
            asked.addAll(a); Result2.Success(detail)
        }
        // The `$default` name is the JVM bridge Kotlin emits for calls relying on default
        // arguments, so both call forms get the card. `getPfmId` answers null.
        val cards = fake<IxraRioRepository> { n, _ ->
            when (n) { "getSelectedCard", "getSelectedCard\$default" -> card; "getPfmId" -> null; else -> error(n) }
        }
        val input = CardTransactionModel("tx-9", card, "Coffee shop", AmountModel(), isPendingTransaction = pending,
            cardContractId = "contract-1", transactionContractId = "tx-contract-9", settlementDate = "2024-03-01")
        GetTelbeRexV2UseCase(object : DispatcherProvider {}, source, cards, store).prepare(input).single()
    }

    @Test
    fun aSettledTransactionLoadsItsDetailAndStoresItsPurchaseMap() {
        assertEquals(Result2.Success(detail), load(pending = false))
        // Pins the argument order: the card, the card contract id, the transaction contract id,
        // then the settlement date.
        assertEquals(listOf(card, "contract-1", "tx-contract-9", "2024-03-01"), asked)
        // The purchase map is stored under PurchaseMapModel's fully qualified class name, and its
        // concept is taken from the transaction's description.
        assertEquals("Coffee shop", store.get<PurchaseMapModel>(PurchaseMapModel::class.java.name)!!.concept)
    }

    @Test
    fun aPendingTransactionHasNoSettlementDetail() {
        assertEquals(Result2.Success(null), load(pending = true))
        // An empty list proves the source was never called for a pending transaction.
        assertEquals(emptyList<Any?>(), asked)
        assertNull(store.get<PurchaseMapModel>(PurchaseMapModel::class.java.name))
    }
}
