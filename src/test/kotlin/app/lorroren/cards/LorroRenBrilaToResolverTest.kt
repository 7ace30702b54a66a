/*
 * Checks that LorroRenBrilaToResolver offers the add-other-banks card option only when its
 * GartaZaHandler returns an offer for the ADD_OTHER_BANKS home location, and hides it otherwise.
 */
package app.lorroren.cards

import app.lannedor.GartaZaHandler
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.lorroren.cards.common.navigation.LorroRenBrilaTo
import com.calnono.one.lorroren.cards.domain.location.LorroRenCardsLocation
import org.junit.Assert.assertEquals
import org.junit.Test

class LorroRenBrilaToResolverTest {

    /**
     * Builds a resolver whose handler returns the given offer only for ADD_OTHER_BANKS and null
     * for any other location. It then reads the availability resolved for the add-other-banks
     * option; an empty NavigationData object is enough as data.
     */
    private fun availability(offer: Offer?) = LorroRenBrilaToResolver(object : GartaZaHandler {
        override fun getOffer(gartaZaLocation: GartaZaLocation): Offer? =
            offer.takeIf { gartaZaLocation == LorroRenCardsLocation.Home.ADD_OTHER_BANKS }
    }).resolveOption(LorroRenBrilaTo.OTHER_BANKS_CARDS_ADD_OTHER_BANKS, object : NavigationData {})?.availabilityType

    @Test
    fun addingOtherBanksIsOfferedOnlyWithItsOffer() {
        assertEquals(AvailabilityType.AVAILABLE, availability(Offer("add-banks")))
        assertEquals(AvailabilityType.NOT_AVAILABLE_HIDDEN, availability(null))
    }
}
