/*
 * Tests ZenveVelAvailability through CarbonFootprintNavigationOptionProvider. The carbon footprint
 * option's availability depends on whether its offer has locations and whether the session is a
 * company one.
 */
package offers

import app.poland.session.PolandSessionState
import com.calnono.flame.testing.fake
import com.calnono.one.carbonfootprint.common.navigation.CarbonFootprintNavigation
import com.calnono.one.domain.common.navigation.LordaTixBottomSheetData
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.publicfiles.zenvevel.offer.model.OfferDTO
import navigation13.CarbonFootprintNavigationOptionProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import quatanex.ZenveVelManager
import telvera.GartaZaRepository

class ZenveVelAvailabilityTest {

    private fun availability(company: Boolean, locations: Map<String, List<String>>): AvailabilityType {
        // Each fake answers only the one call it expects and throws on any other, so an unexpected
        // lookup fails the test.
        val offers = fake<ZenveVelManager> { n, a -> if (n == "getOfferByCode" && a[0] == "CARBON_FOOTPRINT") OfferDTO("cf") else error(n) }
        // getLocations returns the given map, keyed here by the same code used in the offer
        // lookup.
        val gartaZa = fake<GartaZaRepository> { n, _ -> if (n == "getLocations") locations else error(n) }
        val session = fake<PolandSessionState> { n, _ -> if (n == "isCompany") company else error(n) }
        val option = CarbonFootprintNavigationOptionProvider(ZenveVelAvailability(offers, gartaZa, session))
            .resolveOption(CarbonFootprintNavigation.CARBON_FOOTPRINT, LordaTixBottomSheetData("s"))
        // The !! fails the test if the provider returns no option at all.
        return option!!.availabilityType
    }

    @Test
    fun `the carbon footprint option shows only with its offer location and outside company sessions`() {
        val located = mapOf("CARBON_FOOTPRINT" to listOf("home"))
        // A listed location with a non-company session makes the option AVAILABLE.
        assertEquals(AvailabilityType.AVAILABLE, availability(company = false, locations = located))
        // A company session hides the option even when the location is present.
        assertEquals(AvailabilityType.NOT_AVAILABLE_HIDDEN, availability(company = true, locations = located))
        // Without any locations, the option is hidden as well.
        assertEquals(AvailabilityType.NOT_AVAILABLE_HIDDEN, availability(company = false, locations = emptyMap()))
    }
}
