package app.navigation13

import app.navigation23.NavigationResolver
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.common.gartaza.OfferAction
import com.calnono.one.domain.common.navigation.ExternalNavigation.GpNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.gp.common.location.GpLocation
import navigation.handler.CompositeNavigationFinderProvider
import navigation.handler.compositeInterpreter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import telvera.GartaZaRepository

class ZenveVelNavigationOptionTest {

    private fun bannerOptions(offer: Offer?): List<NavigationOption> {
        val offers = fake<GartaZaRepository> { name, args ->
            if (name == "getOfferForLocation" && args[0] == GpLocation.GP.GP_FLOATING_BANNER) offer else null
        }
        val interpreter = compositeInterpreter(setOf(ZenveVelNavigationOption_Factory.newInstance(offers)), offers = offers)
        return NavigationOptions_NavigationOptionsImpl_Factory.newInstance(interpreter).options
    }

    @Test
    fun theFloatingBannerShowsOnlyForABubbleBannerOffer() {
        val bubble = Offer("bubble", action = OfferAction.BUBBLE_BANNER)
        val shown = bannerOptions(bubble).single()
        assertEquals(GpNavigation.GP_FLOATING_BANNER, shown.navigation)
        assertEquals(AvailabilityType.AVAILABLE, shown.availabilityType)
        assertSame(bubble, shown.offer)

        // Core would answer AVAILABLE; the banner's own resolver keeps it off and still hands the offer on.
        val other = Offer("other", action = OfferAction.ANY_ACTION)
        val hidden = bannerOptions(other).single()
        assertEquals(AvailabilityType.NOT_ENABLED, hidden.availabilityType)
        assertSame(other, hidden.offer)
        assertEquals(AvailabilityType.NOT_ENABLED, bannerOptions(null).single().availabilityType)
    }

    @Test
    fun theNavigationFinderKnowsTheGpNavigations() {
        val finder = CompositeNavigationFinderProvider.provideFinder(
            fake<NavigationResolver> { _, _ -> emptyList<Any>() },
            setOf(GpNavigationSource_Factory.newInstance()),
        )
        assertEquals(GpNavigation.SHORTCUT_HOME_PLANNER, finder.findByExternal(GpNavigation.SHORTCUT_HOME_PLANNER))
        assertEquals(GpNavigation.CHEVRON_BOTTOM_SHEET, finder.findByName("CHEVRON_BOTTOM_SHEET"))
    }
}
