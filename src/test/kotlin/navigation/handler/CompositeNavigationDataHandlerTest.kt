/*
 * Builds the composite data handler from a real offer interpreter, a core resolver that always
 * answers CoreData, an optional set of feature resolvers and an empty config lookup. The tests pin
 * the order in which it asks them. A navigation with a location goes to the offer interpreter
 * first. Otherwise it asks the features, then the composite's own cases, then core.
 */
package navigation.handler

import app.config.NodeLookup
import app.config.SettingsStore
import app.navigation2.ZenrerexNavigationInterpreter
import app.navigation23.NavigationDataResolver
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.ZenrerexOutput
import com.calnono.one.pl.navigation.common.PolandNavigation
import com.calnono.one.pl.navigation.domain.OfferBottomSheetData
import com.calnono.one.pl.navigation.domain.OpenZenredexData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import telvera.GartaZaRepository

class CompositeNavigationDataHandlerTest {

    private object Data : NavigationData
    private object CoreData : NavigationData

    /**
     * Its location defaults to null, so only a test that passes one reaches the offer interpreter.
     */
    private class Named(override val zenrerexLocation: GartaZaLocation? = null) : InternalNavigation {
        override val navigationName = "named"
    }

    /**
     * In the offer interpreter, the settings double returns true only for
     * getBoolean("enableApplyByZenrerex"). The repository double returns Offer("z1") for
     * getOfferForLocation and null for anything else.
     */
    private fun handler(features: Set<NavigationDataResolver> = emptySet()) =
        CompositeNavigationDataHandlerProvider.createComposite(
            offerNavigationDataHandler = ZenrerexNavigationInterpreter(
                fake<SettingsStore> { name, args -> name == "getBoolean" && args[0] == "enableApplyByZenrerex" },
                fake<GartaZaRepository> { name, _ -> if (name == "getOfferForLocation") Offer("z1") else null },
            ),
            coreNavigationDataHandler = fake<NavigationDataResolver> { _, _ -> CoreData },
            featureNavigationDataHandler = features,
            appConfigRepository = fake<NodeLookup>(),
        )

    @Test
    fun theOfferHandlerAnswersAZenrerexLocationBeforeTheOthers() {
        val feature = fake<NavigationDataResolver> { _, _ -> Data }
        // The answer is the flag and the offer id. The feature, which would answer Data, is never
        // reached.
        assertEquals(
            ZenrerexOutput(true, "z1"),
            handler(setOf(feature)).resolveData(Named(zenrerexLocation = fake<GartaZaLocation>()), null),
        )
    }

    @Test
    fun featuresThenPolandCasesThenCore() {
        // This feature answers only OPEN_ZENREDEX. Its null elsewhere lets the chain move on.
        val feature = fake<NavigationDataResolver> { _, args -> if (args[0] == PolandNavigation.OPEN_ZENREDEX) Data else null }
        // The feature's answer comes before the composite's own case for the same navigation.
        assertSame(Data, handler(setOf(feature)).resolveData(PolandNavigation.OPEN_ZENREDEX, OpenZenredexData("x")))
        val zenredex = OpenZenredexData("x")
        // With no features, the composite's own case returns the very data object it was given.
        assertSame(zenredex, handler().resolveData(PolandNavigation.OPEN_ZENREDEX, zenredex))
        assertEquals(
            OfferBottomSheetData("t", "b"),
            handler().resolveData(PolandNavigation.NEW_BBC_OFFER_BOTTOM_SHEET, OfferBottomSheetData("t", "b")),
        )
        // A navigation nobody else handles goes to core, which replaces the passed Data with
        // CoreData.
        assertSame(CoreData, handler().resolveData(Named(), Data))
    }
}
