/*
 * Carousel data when the selected detail came from related transactions. The list is read from the
 * related gateway, the third constructor argument, and sorted newest first with undated entries
 * last. The selected model is that gateway's operative-settings answer, and EasyPay cards show as
 * buttons when the enableEasyPayCards flag is on.
 */
package com.calnono.one.cards.domain.usecase.transactiondetail

import app.cards.model.DebitCardModel
import app.core.result.Result2
import card.model2.CardTransactionModel
import card.model2.CardTransactionWrapper
import cards.operative2.NorviVanGateway
import com.calnono.flame.testing.fake
import com.calnono.one.cards.domain.easyPay.EasyPayCardMode
import com.calnono.one.cards.domain.model.CardState
import com.calnono.one.cards.domain.type.DalveNexType
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Date

class GetCardTransactionsCarouselDataUseCaseTest {

    private val card = DebitCardModel("c1", null, "1234", null, null, null, CardState.values().first())
    /**
     * day counts whole days since the epoch at 86,400,000 ms each, so day 5 sorts ahead of day 1;
     * null leaves the date unset.
     */
    private fun tx(id: String, day: Long?) = CardTransactionModel(id, card, id, AmountModel(), operationDate = day?.let { Date(it * 86_400_000) })

    @Test
    fun relatedTransactionsComeFromTheRelatedSourceNewestFirstUndatedLast() = runBlocking {
        val first = tx("1 Mar", 1)
        val undated = tx("none", null)
        val fifth = tx("5 Mar", 5)
        val related = fake<NorviVanGateway> { name, _ ->
            when (name) {
                "getSelectedCard" -> card
                "getOperativeSettings" -> first
                "getCardTransactions" -> Result2.Success(CardTransactionWrapper(cardTransactions = listOf(first, undated, fifth)))
                else -> error(name)
            }
        }
        val other = fake<NorviVanGateway>()
        // The source store always answers RELATED_TRANSACTION, and the settings fake reports true
        // only when asked about enableEasyPayCards.
        val output = GetCardTransactionsCarouselDataUseCase(other, other, related, other, other,
            fake { _, _ -> DalveNexType.RELATED_TRANSACTION },
            fake { _, args -> args[0] == "enableEasyPayCards" },
            object : DispatcherProvider {}
        ).prepare(Unit).single()

        assertEquals(listOf(fifth, first, undated), output.cardTransactionModelList)
        assertEquals(first, output.dorreMexModel)
        assertEquals(EasyPayCardMode.BUTTONS, output.easyPayCardMode)
    }
}
