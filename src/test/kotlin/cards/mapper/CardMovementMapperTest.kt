/*
 * Parses card-movement JSON with Gson into CardMovementDetailV2DTO and maps it with a fixed debit
 * card and a time manager built on the interface's default locale info. The tests check the
 * derived movement id, the transaction type and the title.
 */
package cards.mapper

import app.cards.model.DebitCardModel
import card.model2.TransactionType2
import com.calnono.one.cards.data.dto.response.CardMovementDetailV2DTO
import com.calnono.one.cards.domain.model.CardState
import com.calnono.one.domain.common.manager.datetime.TimeManagerImpl
import com.google.gson.Gson
import currency.format.CurrencyLocaleInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CardMovementMapperTest {
    /**
     * The first CardState value only fills the constructor; no assertion depends on it.
     */
    private val card = DebitCardModel("c1", null, "1234", null, null, null, CardState.values().first())

    private fun map(json: String) = CardMovementMapper.toCardMovement(
        Gson().fromJson(json, CardMovementDetailV2DTO::class.java),
        TimeManagerImpl(object : CurrencyLocaleInfo {}), card, null
    )

    @Test
    fun debitMovementGetsItsNetworkReferenceAndTitleFallsBackToTheDescription() {
        val movement = map(
            """{"cardTransactionId":"D-1","description":"Shop","merchant":{"name":""},
               "transactionNetworkReference":"12345",
               "authorization":{"networkCode":"98765","authorizationTransactionReference":"A1"}}"""
        )

        // Worked example: a fixed 0049 prefix, then the last four digits of networkCode 98765
        // (8765), then the network reference 12345 left-padded with zeros to twelve digits.
        assertEquals("0049" + "8765" + "000000012345", movement.movementId)
        assertEquals(TransactionType2.Debit, movement.detailTransactionType)
        // transactionTitle is private in the model: read through its data-class text.
        assertEquals("Shop", movement.toString().substringAfter("transactionTitle=").substringBefore(","))
    }

    @Test
    fun shortNetworkCodeGivesNoReferenceAndDWithoutAuthorizationReferenceIsPrepaid() {
        val movement = map(
            """{"cardTransactionId":"D-2","description":"x","transactionNetworkReference":"1",
               "authorization":{"networkCode":"12"}}"""
        )

        // networkCode "12" is too short to supply four digits, so no id is built even though a
        // network reference is present.
        assertNull(movement.movementId)
        // Same D- id shape as the first test, but without an authorizationTransactionReference the
        // type becomes Prepaid instead of Debit.
        assertEquals(TransactionType2.Prepaid, movement.detailTransactionType)
    }
}
