package app.navigation.offers

import app.navigation.internal.InternalNavigator
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.OfferInput
import com.calnono.one.publicfiles.zenvevel.offer.model.OfferDTO
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import quatanex.ZenveVelManager

class OpenOfferNavigationResolverTest {

    private val offers = Proxy.newProxyInstance(
        ZenveVelManager::class.java.classLoader, arrayOf(ZenveVelManager::class.java)
    ) { _, method, args ->
        if (method.name == "getOfferByCode") OfferDTO(id = "known").takeIf { args[0] == "known" }
        else throw UnsupportedOperationException(method.name)
    } as ZenveVelManager

    private fun resolve(navigation: InternalNavigation, data: NavigationData?) =
        OpenOfferNavigationResolverFactory(object : InternalNavigator {
            override var internalNavigation: InternalNavigation = navigation
            override var navigationData: NavigationData? = data
        }, offers).navigationResult

    @Test
    fun anOfferLinkIsFollowedOnlyWhenTheOfferIsKnown() {
        val known = OfferInput("known")
        assertEquals(Pair(CoreNavigation.OPEN_OFFER, known), resolve(CoreNavigation.OPEN_OFFER, known))
        assertEquals(Pair(null, null), resolve(CoreNavigation.OPEN_OFFER, OfferInput("gone")))
        assertEquals(Pair(null, null), resolve(CoreNavigation.OPEN_OFFER, null))
    }

    @Test
    fun otherNavigationsPassThroughUnchecked() {
        val data = OfferInput("gone")
        val (navigation, navigationData) = resolve(CoreNavigation.RELOAD, data)
        assertSame(CoreNavigation.RELOAD, navigation)
        assertSame(data, navigationData)
        assertNull(resolve(CoreNavigation.RELOAD, null).second)
    }
}
