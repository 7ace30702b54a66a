/*
 * Checks the activation availability that the factory-built repository gives for a virtual PAN.
 * Only an INACTIVE card whose role is CARD_HOLDER is AVAILABLE. Any other card, an unknown PAN or
 * null gives NOT_AVAILABLE_HIDDEN, and an empty card list gives NOT_ENABLED.
 */
package app.cards.factory

import app.cards.repository.CardRepository
import com.calnono.flame.testing.fake
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.pl.data.remote.pg.dto.PolandCardDTO
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

class CardLocalScaRepositoryTest {

    /**
     * Builds the DTO through Gson from JSON, setting just the PAN, the status, one role, the type
     * and the product code.
     */
    private fun card(pan: String, status: String, role: String) = Gson().fromJson(
        """{"virtualPan":"$pan","generalStatus":"$status","roles":["$role"],"type":"DEBIT","productCode":"V1"}""",
        PolandCardDTO::class.java
    )

    private val cards = listOf(
        card("111", "INACTIVE", "CARD_HOLDER"),
        card("222", "ACTIVE", "CARD_HOLDER"),
        card("333", "INACTIVE", "OWNER_OF_ACCOUNT")
    )

    /**
     * The fake answers only these two lookups; any other call fails the test through error(name).
     */
    private fun repository(cards: List<PolandCardDTO>) = CardLocalScaRepositoryFactory.create {
        fake<CardRepository> { name, args ->
            when (name) {
                "getCardsList" -> cards
                "findCardByVirtualPan" -> cards.firstOrNull { it.virtualPan == args[0] }
                else -> error(name)
            }
        }
    }.get()

    @Test
    fun `only an inactive card of the card holder is available for activation`() {
        val repository = repository(cards)

        assertEquals(AvailabilityType.AVAILABLE, repository.getAvailability("111"))
        assertEquals(AvailabilityType.NOT_AVAILABLE_HIDDEN, repository.getAvailability("222"))
        assertEquals(AvailabilityType.NOT_AVAILABLE_HIDDEN, repository.getAvailability("333"))
        // 999 matches no card, so findCardByVirtualPan yields null.
        assertEquals(AvailabilityType.NOT_AVAILABLE_HIDDEN, repository.getAvailability("999"))
        assertEquals(AvailabilityType.NOT_AVAILABLE_HIDDEN, repository.getAvailability(null))
    }

    @Test
    fun `without cards the activation is not enabled`() {
        // Even "111", which is available above, gives NOT_ENABLED once the list is empty.
        assertEquals(AvailabilityType.NOT_ENABLED, repository(emptyList()).getAvailability("111"))
    }
}
