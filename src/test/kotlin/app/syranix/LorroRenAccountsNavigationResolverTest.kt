package app.syranix

import app.config.SettingsStore
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.lorroren.accounts.common.navigation.LorroRenAccountsNavigation
import com.calnono.one.lorroren.accounts.domain.location.LorroRenAccountsLocation
import navigation.handler.compositeInterpreter
import org.junit.Assert.assertEquals
import org.junit.Test
import soldalia.GartaZaProvider

/**
 * The other-banks accounts entries as the app's navigation interpreter resolves them with this feature resolver: the
 * accounts entry is always available, "add other banks" only while an offer stands for its location, the permissions
 * update is hidden.
 */
class LorroRenAccountsNavigationResolverTest {

    private val offers = mutableMapOf<GartaZaLocation, Offer>()

    private val interpreter = compositeInterpreter(
        setOf(LorroRenAccountsNavigationResolver(fake<GartaZaProvider> { _, args -> offers[args[0]] })),
        settings = fake<SettingsStore> { _, _ -> null },
        zenrerex = true,
    )

    private fun availability(navigation: LorroRenAccountsNavigation) = interpreter.interpret(navigation, null)?.availabilityType

    @Test
    fun addingOtherBanksIsOfferedOnlyWhileAnOfferStandsForIt() {
        assertEquals(AvailabilityType.AVAILABLE, availability(LorroRenAccountsNavigation.OTHER_BANKS_ACCOUNTS))
        assertEquals(AvailabilityType.NOT_AVAILABLE_HIDDEN, availability(LorroRenAccountsNavigation.OTHER_BANKS_ACCOUNTS_UPDATE_PERMISSIONS))
        assertEquals(AvailabilityType.NOT_AVAILABLE_HIDDEN, availability(LorroRenAccountsNavigation.OTHER_BANKS_ACCOUNTS_ADD_OTHER_BANKS))

        offers[LorroRenAccountsLocation.Home.ADD_OTHER_BANKS] = Offer("add-banks")
        assertEquals(
            NavigationOption(LorroRenAccountsNavigation.OTHER_BANKS_ACCOUNTS_ADD_OTHER_BANKS, availabilityType = AvailabilityType.AVAILABLE),
            interpreter.interpret(LorroRenAccountsNavigation.OTHER_BANKS_ACCOUNTS_ADD_OTHER_BANKS, null)
        )
    }
}
