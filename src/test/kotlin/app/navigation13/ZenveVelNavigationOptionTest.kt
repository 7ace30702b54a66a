/*
 * Wires the composite navigation interpreter with the ZenveVel navigation option as its only
 * feature interpreter, over a fake offer repository that returns the given offer only for the
 * floating banner location. The built options come down to one floating banner option. It is
 * available with the offer attached when the offer's action is a bubble banner, and not enabled
 * otherwise or with no offer, any offer still attached. A second test checks that the composite
 * finder resolves GP navigations by external value and by name.
 */
package app.navigation13

import app.availability3.OperativeAvailability
import app.config.SettingsStore
import app.core.result.Result2
import app.customer.context.CustomerContextProvider
import app.navigation2.GlobalSearchInteractorFactory
import app.navigation2.OfferNavigationInterpreterFactory
import app.navigation23.NavigationDataResolver
import app.navigation23.NavigationResolver
import availability.AvailabilityProvider
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.common.gartaza.OfferAction
import com.calnono.one.domain.common.navigation.ExternalNavigation.GpNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.gp.common.location.GpLocation
import navigation.handler.CompositeNavigationFinderProvider
import navigation.handler.CompositeNavigationInterpreterProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import search.ContextualisedSearchStore
import telvera.GartaZaRepository
import zenrerex.ZenrerexRepository

class ZenveVelNavigationOptionTest {

    private fun bannerOptions(offer: Offer?): List<NavigationOption> {
        // Any other call or location returns null, so only the floating banner location can carry
        // an offer.
        val offers = fake<GartaZaRepository> { name, args ->
            if (name == "getOfferForLocation" && args[0] == GpLocation.GP.GP_FLOATING_BANNER) offer else null
        }
        // The same one-element feature set is given both to the core interpreter and as the
        // feature interpreters.
        val features = setOf(ZenveVelNavigationOption_Factory.newInstance(offers))
        // Every settings flag reads as false, and the same store also serves as the static app
        // config.
        val settings = fake<SettingsStore> { _, _ -> false }
        val interpreter = CompositeNavigationInterpreterProvider.provideInterpreter(
            navigationDataHandler = fake<NavigationDataResolver> { _, args -> args[1] },
            offerNavigationInterpreter = OfferNavigationInterpreterFactory.create(offers, fake<ZenrerexRepository> { _, _ -> false }),
            coreNavigationInterpreter = GlobalSearchInteractorFactory.create(
                fake<ContextualisedSearchStore> { _, _ -> AvailabilityType.AVAILABLE },
                fake<OperativeAvailability> { _, _ -> AvailabilityType.AVAILABLE },
                fake<AvailabilityProvider> { _, _ -> AvailabilityType.AVAILABLE },
                settings,
                features,
            ),
            featureNavigationInterpreter = features,
            customerRepository = fake<CustomerContextProvider> { _, _ -> Result2.Success(emptyList<Any>()) },
            staticAppConfig = settings,
        )
        // The single() calls in the test require these options to hold exactly one entry.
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
        // With no offer at all, an option is still produced, but not enabled.
        assertEquals(AvailabilityType.NOT_ENABLED, bannerOptions(null).single().availabilityType)
    }

    @Test
    fun theNavigationFinderKnowsTheGpNavigations() {
        // The resolver fake finds nothing, so the GP navigations found below can only come from
        // the GP navigation source.
        val finder = CompositeNavigationFinderProvider.provideFinder(
            fake<NavigationResolver> { _, _ -> emptyList<Any>() },
            setOf(GpNavigationSource_Factory.newInstance()),
        )
        assertEquals(GpNavigation.SHORTCUT_HOME_PLANNER, finder.findByExternal(GpNavigation.SHORTCUT_HOME_PLANNER))
        assertEquals(GpNavigation.CHEVRON_BOTTOM_SHEET, finder.findByName("CHEVRON_BOTTOM_SHEET"))
    }
}
