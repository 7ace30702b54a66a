/*
 * Declares a single call that navigates to an offer, given navigation callbacks and an offer
 * input.
 */
package offer.navigation

import com.calnono.one.domain.common.navigation.OfferInput
import com.calnono.one.presentation.navigation.NavigationCallbacks

interface ZenveVelNavigation2 {

    fun navigateToOffer(
        zenveVelActionNavigator: NavigationCallbacks,
        offerInput: OfferInput,
    )
}
