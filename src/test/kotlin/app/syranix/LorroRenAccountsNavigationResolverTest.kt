/*
 * Builds the app's composite navigation interpreter with fakes for every dependency plus one
 * feature resolver, then reads back the availability it gives each other-banks accounts
 * navigation. The offers map is the only mutable state. The fake offer provider answers from it,
 * so filling the map partway through the test changes what the same interpreter returns. Most
 * other fakes ignore the method name and its arguments and return one fixed value.
 */
package app.syranix

import app.availability3.OperativeAvailability
import app.config.SettingsStore
import app.core.result.Result2
import app.customer.context.CustomerContextProvider
import app.navigation2.GlobalSearchInteractorFactory
import app.navigation2.OfferNavigationInterpreterFactory
import app.navigation23.NavigationDataResolver
import availability.AvailabilityProvider
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.lorroren.accounts.common.navigation.LorroRenAccountsNavigation
import com.calnono.one.lorroren.accounts.domain.location.LorroRenAccountsLocation
import navigation.handler.CompositeNavigationInterpreterProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import search.ContextualisedSearchStore
import soldalia.GartaZaProvider
import telvera.GartaZaRepository
import zenrerex.ZenrerexRepository

/**
 * The other-banks accounts entries as the app's navigation interpreter resolves them with this feature resolver: the
 * accounts entry is always available, "add other banks" only while an offer stands for its location, the permissions
 * update is hidden.
 */
class LorroRenAccountsNavigationResolverTest {

    /**
     * Keyed by location. A location with no entry makes the fake offer provider return null, and
     * the test expects that to read as no offer.
     */
    private val offers = mutableMapOf<GartaZaLocation, Offer>()

    private val interpreter = run {
        val settings = fake<SettingsStore> { _, _ -> null }
        // The same one-element set is passed both as the core interpreter's features and as the
        // feature interpreter, so both consult this single resolver.
        val features = setOf(LorroRenAccountsNavigationResolver(fake<GartaZaProvider> { _, args -> offers[args[0]] }))
        // The data resolver fake hands back its second argument unchanged, and every availability
        // fake answers AVAILABLE, so these fakes report nothing as unavailable on their own.
        CompositeNavigationInterpreterProvider.provideInterpreter(
            navigationDataHandler = fake<NavigationDataResolver> { _, args -> args[1] },
            offerNavigationInterpreter = OfferNavigationInterpreterFactory.create(
                fake<GartaZaRepository> { _, _ -> null },
                fake<ZenrerexRepository> { _, _ -> true },
            ),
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
    }

    /**
     * Gives null when the interpreter returns no option for the navigation. That makes the
     * assertEquals calls below fail rather than throw.
     */
    private fun availability(navigation: LorroRenAccountsNavigation) = interpreter.interpret(navigation, null)?.availabilityType

    @Test
    fun addingOtherBanksIsOfferedOnlyWhileAnOfferStandsForIt() {
        assertEquals(AvailabilityType.AVAILABLE, availability(LorroRenAccountsNavigation.OTHER_BANKS_ACCOUNTS))
        assertEquals(AvailabilityType.NOT_AVAILABLE_HIDDEN, availability(LorroRenAccountsNavigation.OTHER_BANKS_ACCOUNTS_UPDATE_PERMISSIONS))
        // With the offers map still empty, adding other banks is hidden just like the permissions
        // update.
        assertEquals(AvailabilityType.NOT_AVAILABLE_HIDDEN, availability(LorroRenAccountsNavigation.OTHER_BANKS_ACCOUNTS_ADD_OTHER_BANKS))

        // Storing an offer under the add-other-banks location is enough for the next interpret
        // call to return that navigation as available. The offer's own id plays no part in the
        // assertion.
        offers[LorroRenAccountsLocation.Home.ADD_OTHER_BANKS] = Offer("add-banks")
        assertEquals(
            NavigationOption(LorroRenAccountsNavigation.OTHER_BANKS_ACCOUNTS_ADD_OTHER_BANKS, availabilityType = AvailabilityType.AVAILABLE),
            interpreter.interpret(LorroRenAccountsNavigation.OTHER_BANKS_ACCOUNTS_ADD_OTHER_BANKS, null)
        )
    }
}
