/*
 * Resolves the close-account shortcut option against fakes in which only the offer repository
 * answers, then checks availability for different sets of offers by location. The other three
 * sources and the navigation data fake return null for every call.
 */
package account.navigation

import account.home.AccountHomeSource
import account.home.AccountTransactionSource
import com.calnono.flame.testing.fake
import com.calnono.one.accounts.domain.location.AccountLocation
import com.calnono.one.accounts.domain.navigation.AccountNavigation
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.type.operative.AvailabilityType
import org.junit.Assert.assertEquals
import org.junit.Test
import telvera.GartaZaRepository

class NavigationOptionResolverTest {

    /**
     * The offer fake answers getOfferForLocation from the map, keyed by its first argument, so a
     * missing location gives null; every other method returns null.
     */
    private fun resolve(offers: Map<GartaZaLocation, Offer>) = NavigationOptionResolver(
        fake<AccountHomeSource> { _, _ -> null },
        fake<GartaZaRepository> { name, args -> if (name == "getOfferForLocation") offers[args[0]] else null },
        fake<AccountTransactionSource> { _, _ -> null },
        fake<AccountTransactionSource> { _, _ -> null },
    ).resolveOption(AccountNavigation.SHORTCUT_CLOSEACCOUNT, fake<NavigationData> { _, _ -> null })

    @Test
    fun closeAccountNeedsTheCloseOfferAndOneCtaOffer() {
        val close = Offer("close")
        val cta = Offer("cta")
        val withSecondary = resolve(mapOf(
            AccountLocation.ACCOUNTS.CLOSE_ACCOUNT to close,
            AccountLocation.ACCOUNTS.SECONDARY_CTA_CANCEL_ACC_LOCATION to cta,
        ))
        // With the close offer and the secondary CTA offer, the option is available and carries
        // the close offer.
        assertEquals(AvailabilityType.AVAILABLE, withSecondary?.availabilityType)
        assertEquals(close, withSecondary?.offer)

        // Both CTA offers are present but the close offer is missing, which gives not enabled.
        val withoutClose = resolve(mapOf(
            AccountLocation.ACCOUNTS.PRIMARY_CTA_CANCEL_ACC_LOCATION to cta,
            AccountLocation.ACCOUNTS.SECONDARY_CTA_CANCEL_ACC_LOCATION to cta,
        ))
        assertEquals(AvailabilityType.NOT_ENABLED, withoutClose?.availabilityType)
        // The close offer alone is also not enabled, so the secondary CTA offer in the first case
        // is what made the option available.
        assertEquals(AvailabilityType.NOT_ENABLED, resolve(mapOf(AccountLocation.ACCOUNTS.CLOSE_ACCOUNT to close))?.availabilityType)
    }
}
