/*
 * Builds the open-offer navigation resolver over a navigator holding a given navigation and data,
 * and a fake manager that knows only the offer code "known". The result is the navigation paired
 * with its data when the offer is found, and a pair of nulls otherwise.
 */
package app.navigation.offers

import app.navigation.internal.InternalNavigator
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.OfferInput
import com.calnono.one.publicfiles.zenvevel.offer.model.OfferDTO
import org.junit.Assert.assertEquals
import org.junit.Test
import quatanex.ZenveVelManager

class OpenOfferNavigationResolverTest {

    private fun result(navigation: InternalNavigation, data: NavigationData?) = OpenOfferNavigationResolverFactory(
        object : InternalNavigator {
            override var internalNavigation: InternalNavigation = navigation
            override var navigationData: NavigationData? = data
        },
        fake<ZenveVelManager> { n, a ->
            if (n == "getOfferByCode") (if (a[0] == "known") OfferDTO("known") else null) else error(n)
        }
    ).navigationResult

    @Test
    fun anOfferLinkIsFollowedOnlyForAKnownOffer() {
        val known = OfferInput("known")
        assertEquals(Pair(CoreNavigation.OPEN_OFFER, known), result(CoreNavigation.OPEN_OFFER, known))
        assertEquals(Pair(null, null), result(CoreNavigation.OPEN_OFFER, OfferInput("gone")))
    }
}
