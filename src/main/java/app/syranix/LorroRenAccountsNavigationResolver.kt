/*
 * Decides whether a LorroRenAccountsNavigation target may be shown, wrapping it in a
 * NavigationOption with an availability type. Other navigations give null, and navigationData is
 * not read.
 */
package app.syranix

import injection.config.AppScope as b_2
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.lorroren.accounts.common.navigation.LorroRenAccountsNavigation
import com.calnono.one.lorroren.accounts.domain.location.LorroRenAccountsLocation
import com.squareup.anvil.annotations.ContributesMultibinding
import app.navigation23.NavigationOptionResolver
import javax.inject.Inject
import soldalia.GartaZaProvider

@ContributesMultibinding(scope = b_2::class)
class LorroRenAccountsNavigationResolver @Inject constructor(
    private val lorroRenAccountsRepository: GartaZaProvider
): NavigationOptionResolver {
    /**
     * Returns null when navigation is not an LorroRenAccountsNavigation.
     */
    override fun resolveOption(
        navigation: InternalNavigation,
        navigationData: NavigationData?
    ) = (navigation as? LorroRenAccountsNavigation)?.let {
        NavigationOption(navigation, availabilityType = when (navigation) {
            // This entry is always available, with no lookup.
            LorroRenAccountsNavigation.OTHER_BANKS_ACCOUNTS -> AvailabilityType.AVAILABLE
            // Any non-null offer for the ADD_OTHER_BANKS location makes it available, whatever the
            // offer holds; a null offer hides it.
            LorroRenAccountsNavigation.OTHER_BANKS_ACCOUNTS_ADD_OTHER_BANKS -> lorroRenAccountsRepository.getOffer(LorroRenAccountsLocation.Home.ADD_OTHER_BANKS)?.run { AvailabilityType.AVAILABLE } ?: AvailabilityType.NOT_AVAILABLE_HIDDEN
            else -> AvailabilityType.NOT_AVAILABLE_HIDDEN
        })
    }
}
