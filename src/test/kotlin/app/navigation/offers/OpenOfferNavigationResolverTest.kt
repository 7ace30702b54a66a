package app.navigation.offers

import app.navigation.internal.InternalNavigator
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.OfferInput
import com.calnono.one.publicfiles.zenvevel.offer.model.OfferDTO
import org.junit.Assert.assertEquals
import org.junit.Test
import quatanex.ZenveVelManager
import java.lang.reflect.Proxy

class OpenOfferNavigationResolverTest {

    private fun result(navigation: InternalNavigation, data: NavigationData?) = OpenOfferNavigationResolverFactory(
        object : InternalNavigator {
            override var internalNavigation: InternalNavigation = navigation
            override var navigationData: NavigationData? = data
        },
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ZenveVelManager::class.java)) { _, m, a ->
            if (m.name == "getOfferByCode") (if (a[0] == "known") OfferDTO("known") else null) else error(m.name)
        } as ZenveVelManager
    ).navigationResult

    @Test
    fun anOfferLinkIsFollowedOnlyForAKnownOffer() {
        val known = OfferInput("known")
        assertEquals(Pair(CoreNavigation.OPEN_OFFER, known), result(CoreNavigation.OPEN_OFFER, known))
        assertEquals(Pair(null, null), result(CoreNavigation.OPEN_OFFER, OfferInput("gone")))
    }
}
