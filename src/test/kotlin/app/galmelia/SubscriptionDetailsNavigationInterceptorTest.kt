/*
 * Checks SubscriptionDetailsNavigationInterceptor. For the subscription details navigation with
 * IdentifiableData, it cancels the carried id through the gateway and returns the data unchanged.
 * For other navigations, or for data that is not IdentifiableData, it returns null and cancels
 * nothing.
 */
package app.galmelia

import app.drarenex.DrareNexGateway
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.common.navigation.IdentifiableData
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.garvovan.common.navigation.GarvoVanNavigation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SubscriptionDetailsNavigationInterceptorTest {

    private val cancelled = mutableListOf<Any?>()
    /**
     * The fake gateway records the first argument of each cancelSubscription call and returns null
     * for every call.
     */
    private val interceptor = SubscriptionDetailsNavigationInterceptor(
        fake<DrareNexGateway> { n, args ->
            if (n == "cancelSubscription") cancelled += args[0]
            null
        }
    )
    private val data = IdentifiableData(object : Identifiable { override val id = "sub-7" })

    @Test
    fun subscriptionDetailsCancelsTheCarriedSubscription() {
        assertEquals(data, interceptor.resolveData(GarvoVanNavigation.BILLS_AND_SUBSCRIPTIONS_MY_BUSINESS_SUBSCRIPTION_DETAILS, data))
        assertEquals(listOf("sub-7"), cancelled)
    }

    @Test
    fun otherNavigationsAndDataAreLeftAlone() {
        assertNull(interceptor.resolveData(GarvoVanNavigation.BILLS_AND_SUBSCRIPTIONS, data))
        assertNull(interceptor.resolveData(GarvoVanNavigation.BILLS_AND_SUBSCRIPTIONS_MY_BUSINESS_SUBSCRIPTION_DETAILS, object : NavigationData {}))
        assertEquals(emptyList<Any?>(), cancelled)
    }
}
