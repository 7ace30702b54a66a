/*
 * Tests that GartaZaNavigationHandler hands an OPEN_OFFER option to its GartaZaHandler and returns
 * null for other navigations. A recording GartaZaHandler collects each processOffer call, and the
 * strings and screen provider are fakes.
 */
package navigation.handlers

import app.resources5.LocalizedStrings
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.common.navigation.OfferInput
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.calnono.one.presentation.navigation.GartaZaHandler
import com.calnono.one.presentation.navigation.ScreenProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class GartaZaNavigationHandlerTest {

    /**
     * Each processOffer call adds one entry holding the offer id, the location and the params;
     * closeOffer is not recorded.
     */
    private val processed = mutableListOf<Triple<String, GartaZaLocation?, Map<String, String>>>()

    private val handler = GartaZaNavigationHandler(fake<LocalizedStrings>(), object : GartaZaHandler {
        override fun processOffer(offerId: String, location: GartaZaLocation?, closeOffer: Boolean, params: Map<String, String>) {
            processed += Triple(offerId, location, params)
        }
    }, fake<ScreenProvider>())

    @Test
    fun anOpenOfferIsProcessedWithItsInputAndOtherNavigationsAreLeftToTheNextHandler() {
        // The offer id given here is not the one that gets processed; only its params are passed
        // on.
        val input = OfferInput("ignored", params = mapOf("p" to "1"))
        // The option's Offer carries the id that is expected to reach processOffer.
        val option = NavigationOption(CoreNavigation.OPEN_OFFER, input, AvailabilityType.AVAILABLE, Offer("offer-1"))

        // A Unit result means the handler took the option, while null means it passed the option
        // on.
        assertEquals(Unit, handler.navigate(fake<FragmentNavigator>(), option))
        // offer-1 comes from the Offer, not from the input's own id, and no location is sent.
        assertEquals(listOf(Triple("offer-1", null, mapOf("p" to "1"))), processed)

        // RELOAD returns null, and the list stays at one entry, so nothing was processed for
        // offer-2.
        assertNull(handler.navigate(fake<FragmentNavigator>(), NavigationOption(CoreNavigation.RELOAD, null, AvailabilityType.AVAILABLE, Offer("offer-2"))))
        assertEquals(1, processed.size)
    }
}
