/*
 * Builds the financing zone availability from a fake settings store and a fake card repository. It
 * checks three combinations: AVAILABLE with the flag on and one card, and NOT_ENABLED when either
 * the flag or the card is missing.
 */
package app.financing.availability

import app.cards.repository.CardRepository
import app.config.SettingsStore
import com.calnono.flame.testing.fake
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.pl.data.remote.pg.dto.PolandCardDTO
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

class FinancingZoneAvailabilityProviderTest {

    /**
     * Parsed with Gson from JSON, so the card carries only a virtual PAN and a type.
     */
    private val card = Gson().fromJson("""{"virtualPan":"111","type":"CREDIT"}""", PolandCardDTO::class.java)

    private fun availability(enabled: Boolean, financingCards: List<PolandCardDTO>): AvailabilityType {
        // Any call other than getBoolean for enableFinancingZone, or getCardsList with true as its
        // first argument, throws. The test therefore fails if the provider asks for anything else.
        val settings = fake<SettingsStore> { name, args ->
            if (name == "getBoolean" && args[0] == "enableFinancingZone") enabled else error(name)
        }
        val cards = fake<CardRepository> { name, args ->
            if (name == "getCardsList" && args[0] == true) financingCards else error("$name ${args.toList()}")
        }
        // The factory takes suppliers, and get() yields the provider whose availability is
        // checked.
        return FinancingZoneAvailabilityFactory.create({ settings }, { cards }).get().getAvailability()
    }

    @Test
    fun `the financing zone needs the setting and a financing card`() {
        assertEquals(AvailabilityType.AVAILABLE, availability(true, listOf(card)))
        assertEquals(AvailabilityType.NOT_ENABLED, availability(true, emptyList()))
        assertEquals(AvailabilityType.NOT_ENABLED, availability(false, listOf(card)))
    }
}
