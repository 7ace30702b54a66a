/*
 * Filters the pending internal navigation before it is handed on. An open-offer request passes
 * only when its data is an OfferInput whose offerId getOfferByCode finds; otherwise both halves
 * come back null. Any other navigation passes through unchanged.
 */
package app.navigation.offers

import injection.config.AppScope
import app.navigation.internal.InternalNavigator
import app.navigation.internal.NavigationResultProvider
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.OfferInput
import com.squareup.anvil.annotations.ContributesBinding
import quatanex.ZenveVelManager

@AppScope
@ContributesBinding(scope = AppScope::class)
class OpenOfferNavigationResolverFactory(
    private val navigationRepository: InternalNavigator,
    private val zenveVelInterpreter: ZenveVelManager,
) : NavigationResultProvider {

    override val navigationResult: Pair<InternalNavigation?, NavigationData?> get() {
        // Both values are read again on each access of navigationResult, so the result follows the
        // navigator's current state.
        val internalNavigation: InternalNavigation? = navigationRepository.internalNavigation
        val navigationData: NavigationData? = navigationRepository.navigationData

        if (internalNavigation == CoreNavigation.OPEN_OFFER) {

            // An offer link is only followed when the offer is known
            if (navigationData is OfferInput && zenveVelInterpreter.getOfferByCode(navigationData.offerId) != null) {
                return Pair(internalNavigation, navigationData)
            }
            // Returning null for both halves drops the link instead of opening an offer that
            // getOfferByCode could not find.
            return Pair(null, null)
        }

        return Pair(internalNavigation, navigationData)
    }
}
