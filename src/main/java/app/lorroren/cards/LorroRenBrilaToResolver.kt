/*
 * Decides how LorroRenBrilaTo navigations are offered. OTHER_BANKS_CARDS is always available. The
 * add-other-banks target is available only when the repository holds an offer for that home
 * location. Every other navigation is hidden.
 */
package app.lorroren.cards

import injection.config.AppScope
import app.navigation23.NavigationOptionResolver
import app.lannedor.GartaZaHandler
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.lorroren.cards.common.navigation.LorroRenBrilaTo
import com.calnono.one.lorroren.cards.domain.location.LorroRenCardsLocation
import com.squareup.anvil.annotations.ContributesMultibinding

/**
 * Contributed into the app-scope set of NavigationOptionResolver, so it sits alongside the other
 * resolvers rather than replacing them.
 */
@ContributesMultibinding(AppScope::class)
class LorroRenBrilaToResolver(
    private val lorroRenCardsRepository: GartaZaHandler,
) : NavigationOptionResolver {

    /**
     * Returns null for any navigation that is not an LorroRenBrilaTo, so other resolvers
     * can handle it.
     */
    override fun resolveOption(navigation: InternalNavigation, navigationData: NavigationData?): NavigationOption? {
        return if (navigation is LorroRenBrilaTo) {
            // For example, OTHER_BANKS_CARDS_ADD_OTHER_BANKS with no offer yields
            // NOT_AVAILABLE_HIDDEN, and any constant not listed below is hidden as well.
            val type: AvailabilityType = when (navigation) {
                LorroRenBrilaTo.OTHER_BANKS_CARDS -> AvailabilityType.AVAILABLE

                LorroRenBrilaTo.OTHER_BANKS_CARDS_ADD_OTHER_BANKS -> {
                    // The offer lookup runs on every resolve, so availability follows the
                    // repository's state at the time of the call.
                    if (lorroRenCardsRepository.getOffer(LorroRenCardsLocation.Home.ADD_OTHER_BANKS) != null) {
                        AvailabilityType.AVAILABLE
                    } else {
                        AvailabilityType.NOT_AVAILABLE_HIDDEN
                    }
                }

                else -> AvailabilityType.NOT_AVAILABLE_HIDDEN
            }
            NavigationOption(navigation, availabilityType = type)
        } else {
            null
        }
    }
}
