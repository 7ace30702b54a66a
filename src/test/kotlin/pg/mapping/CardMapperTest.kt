/*
 * Cards are read from JSON through Gson, so fields missing from the string keep their defaults.
 * The test pins four mappings: virtualPan becomes the id, CURRENCY sets the e-cash flag, INACTIVE
 * becomes BLOCKED, and the raw type string becomes the description.
 */
package pg.mapping

import com.calnono.one.pl.data.remote.pg.dto.PolandCardDTO
import com.calnono.one.sanlibrary.v3.common.dto.type.CardContractStatusType
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

class CardMapperTest {

    private fun card(type: String, status: String) = Gson().fromJson(
        """{"maskedPan":"5375 **** 0001","virtualPan":"V-1","generalStatus":"$status","type":"$type"}""",
        PolandCardDTO::class.java
    )

    @Test
    fun mapsCardsOntoSharedCardDto() {
        // The destructuring relies on mapCards returning one card for each input, in the same
        // order.
        val (currency, credit) = CardMapper.mapCards(listOf(card("CURRENCY", "INACTIVE"), card("CREDIT", "ACTIVE")))

        assertEquals("V-1", currency.id)
        assertEquals(true, currency.geteCashInd())
        assertEquals(CardContractStatusType.BLOCKED, currency.cardContractStatusType)
        assertEquals(false, credit.geteCashInd())
        assertEquals(CardContractStatusType.ACTIVE, credit.cardContractStatusType)
        assertEquals("CREDIT", credit.cardTypeDescription)
    }
}
