/*
 * Builds the composite interpreter from these parts: a data resolver that passes data through
 * unchanged, a real offer interpreter over an offer map, a real core global-search interactor, the
 * feature resolvers and a customer double. The tests fix the precedence. Navigations with an offer
 * go to the offer interpreter, and feature resolvers answer before core. Context switching and
 * graphic analysis are decided by the composite. Everything else is decided by core.
 */
package navigation.handler

import app.availability3.OperativeAvailability
import app.config.SettingsStore
import app.core.result.Result2
import app.customer.CustomerContextModel
import app.customer.context.CustomerContextProvider
import app.navigation2.GlobalSearchInteractorFactory
import app.navigation2.OfferNavigationInterpreterFactory
import app.navigation23.NavigationDataResolver
import app.navigation23.NavigationOptionResolver as FeatureResolver
import app.pl.model.DomainError
import availability.AvailabilityProvider
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.common.navigation.OfferInput
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.pl.customer.domain.model.ContextTypeModel
import com.calnono.one.pl.navigation.common.PolandNavigation
import es.landatec.apps.domain.use_cases.GlobalSearchAvailabilityUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import search.ContextualisedSearchStore
import telvera.GartaZaRepository
import zenrerex.ZenrerexRepository

class CompositeNavigationInterpreterTest {

    private object Data : NavigationData

    private class Named(override val offerString: String? = null) : InternalNavigation {
        override val navigationName = "named"
    }

    /**
     * search is the search store's availability, and offers are looked up by id. The features are
     * shared by core and the composite. contexts answers fetchContextList, and contextType answers
     * any other customer call. flags are the boolean settings that are switched on.
     */
    private fun interpreter(
        search: AvailabilityType = AvailabilityType.AVAILABLE,
        offers: Map<String, Offer> = emptyMap(),
        features: Set<FeatureResolver> = emptySet(),
        contexts: Result2<List<CustomerContextModel>, DomainError> = Result2.Success(emptyList()),
        contextType: ContextTypeModel = ContextTypeModel.INDIVIDUAL,
        flags: Set<String> = emptySet(),
    ): CompositeNavigationInterpreter {
        // getBoolean is true only for keys in flags. Any other settings call returns null. Core
        // and the composite share this one store.
        val settings = fake<SettingsStore> { name, args -> if (name == "getBoolean") args[0] in flags else null }
        val core = GlobalSearchInteractorFactory.create(
            fake<ContextualisedSearchStore> { _, _ -> search },
            fake<OperativeAvailability> { _, _ -> AvailabilityType.AVAILABLE },
            fake<AvailabilityProvider> { _, _ -> AvailabilityType.AVAILABLE },
            settings,
            features,
        )
        // The data resolver returns its second argument, so the resolved data is the data passed
        // in. The feature test relies on this.
        return CompositeNavigationInterpreterProvider.provideInterpreter(
            navigationDataHandler = fake<NavigationDataResolver> { _, args -> args[1] },
            offerNavigationInterpreter = OfferNavigationInterpreterFactory.create(
                fake<GartaZaRepository> { name, args -> if (name == "getOffer") offers[args[0]] else null },
                fake<ZenrerexRepository> { _, _ -> true },
            ),
            coreNavigationInterpreter = core,
            featureNavigationInterpreter = features,
            customerRepository = fake<CustomerContextProvider> { name, _ ->
                if (name == "fetchContextList") contexts else contextType
            },
            staticAppConfig = settings,
        )
    }

    @Test
    fun globalSearchJobReadsTheSearchStoreThroughTheInterpreter() {
        // The use case's enabled flag follows the search store: AVAILABLE gives true, and
        // NOT_ENABLED gives false.
        assertTrue(GlobalSearchAvailabilityUseCase(interpreter()).run().okResult.enabled)
        assertEquals(
            false,
            GlobalSearchAvailabilityUseCase(interpreter(search = AvailabilityType.NOT_ENABLED)).run().okResult.enabled,
        )
    }

    @Test
    fun offerNavigationsTakeTheOfferInterpreterAndHideAMissingOffer() {
        val offer = Offer("o1")
        // A navigation with an offer string is answered by the offer interpreter. A known id gives
        // AVAILABLE and the same offer instance.
        val found = interpreter(offers = mapOf("o1" to offer)).interpret(Named(offerString = "o1"), Data)!!
        assertEquals(AvailabilityType.AVAILABLE, found.availabilityType)
        assertSame(offer, found.offer)
        // An unknown offer id is hidden, and no offer is attached.
        val missing = interpreter().interpret(Named(offerString = "o2"))!!
        assertEquals(AvailabilityType.NOT_AVAILABLE_HIDDEN, missing.availabilityType)
        assertNull(missing.offer)
        // An offer navigation reads the offer id from its data.
        assertEquals(
            offer,
            interpreter(offers = mapOf("o1" to offer)).interpret(CoreNavigation.OPEN_OFFER, OfferInput("o1"))!!.offer,
        )
    }

    @Test
    fun aFeatureResolverAnswersBeforeCoreAndGetsTheResolvedData() {
        var seen: Any? = null
        // For any navigation, the feature records the data it receives and answers
        // NOT_AVAILABLE_VISIBLE, so only its answer can come back.
        val feature = fake<FeatureResolver> { _, args ->
            seen = args[1]
            NavigationOption(args[0] as InternalNavigation, args[1] as NavigationData?, AvailabilityType.NOT_AVAILABLE_VISIBLE)
        }
        val option = interpreter(features = setOf(feature)).interpret(CoreNavigation.GLOBAL_SEARCH, Data)!!
        assertEquals(AvailabilityType.NOT_AVAILABLE_VISIBLE, option.availabilityType)
        assertSame(Data, seen)
    }

    @Test
    fun contextSwitchNeedsTwoContextsAndGraphicAnalysisAnIndividualWithTheFlag() {
        val one = CustomerContextModel("a", ContextTypeModel.INDIVIDUAL, 1, true)
        val two = CustomerContextModel("b", ContextTypeModel.COMPANY, 2, false)
        fun switch(contexts: Result2<List<CustomerContextModel>, DomainError>) =
            interpreter(contexts = contexts).interpret(PolandNavigation.CHANGE_CUSTOMER_CONTEXT)!!.availabilityType
        // A successful fetch of two contexts allows switching. One context, or a failed fetch,
        // gives NOT_ENABLED.
        assertEquals(AvailabilityType.AVAILABLE, switch(Result2.Success(listOf(one, two))))
        assertEquals(AvailabilityType.NOT_ENABLED, switch(Result2.Success(listOf(one))))
        assertEquals(AvailabilityType.NOT_ENABLED, switch(Result2.Failure(DomainError())))

        // Only the enabledTorlaDexZone flag is on. The context type answers the customer double's
        // other calls.
        fun analysis(type: ContextTypeModel) = interpreter(contextType = type, flags = setOf("enabledTorlaDexZone"))
            .interpret(CoreNavigation.SHORTCUT_GRAPHIC_ANALYSIS)!!.availabilityType
        assertEquals(AvailabilityType.AVAILABLE, analysis(ContextTypeModel.INDIVIDUAL))
        // Core would grant it on the flag alone; the composite answers for a proxy without asking core.
        assertEquals(AvailabilityType.NOT_ENABLED, analysis(ContextTypeModel.PROXY))
    }

    @Test
    fun aNavigationNoInterpreterKnowsIsAvailableFromCoreWithItsData() {
        // A navigation without an offer falls through to core, which answers AVAILABLE, keeps the
        // passed data and attaches no offer.
        val option = interpreter().interpret(Named(), Data)!!
        assertEquals(AvailabilityType.AVAILABLE, option.availabilityType)
        assertSame(Data, option.navigationData)
        assertNull(option.offer)
    }
}
