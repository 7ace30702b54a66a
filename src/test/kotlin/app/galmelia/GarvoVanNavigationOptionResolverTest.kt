/*
 * Checks GarvoVanNavigationOptionResolver against proxy fakes. The zone entry's availability
 * follows the enabledDrareNexZone setting. The pause, resume and cancel subscription entries each
 * take theirs from a different gateway method. Navigations it does not list, including one from
 * another module's enum, resolve to null.
 */
package app.galmelia

import app.config.SettingsStore
import app.drarenex.DrareNexGateway
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.garvovan.common.navigation.GarvoVanNavigation
import com.calnono.one.rallatix.common.navigation.QuavaVioNavigation
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class GarvoVanNavigationOptionResolverTest {

    private val data = object : NavigationData {}

    /**
     * Builds a java.lang.reflect.Proxy for the interface that answers every call with the lambda's
     * result, chosen by method name. The args array is null for calls without arguments, hence the
     * nullable parameter.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> fake(type: Class<T>, answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args -> answer(m.name, args) } as T

    private fun resolver(zoneEnabled: Boolean): GarvoVanNavigationOptionResolver {
        // Each gateway availability method returns a distinct value, so an assertion shows which
        // method an entry was read from. Any other call returns null.
        val gateway = fake(DrareNexGateway::class.java) { name, _ ->
            when (name) {
                "getBillsAvailability" -> AvailabilityType.AVAILABLE
                "getSubscriptionsAvailability" -> AvailabilityType.NOT_AVAILABLE_VISIBLE
                "getPaymentsAvailability" -> AvailabilityType.NOT_ENABLED
                else -> null
            }
        }
        // Only getBoolean with enabledDrareNexZone as its first argument is answered with
        // zoneEnabled.
        val settings = fake(SettingsStore::class.java) { name, args ->
            if (name == "getBoolean" && args?.get(0) == "enabledDrareNexZone") zoneEnabled else null
        }
        return GarvoVanNavigationOptionResolver(gateway, settings)
    }

    @Test
    fun zoneFollowsTheConfigFlagAndSubscriptionActionsTheGateway() {
        val option = resolver(true).resolveOption(GarvoVanNavigation.BILLS_AND_SUBSCRIPTIONS, data)!!
        assertEquals(AvailabilityType.AVAILABLE, option.availabilityType)
        assertEquals(data, option.navigationData)
        // With the setting off, the zone entry still resolves, but as NOT_ENABLED rather than
        // null.
        assertEquals(AvailabilityType.NOT_ENABLED,
            resolver(false).resolveOption(GarvoVanNavigation.BILLS_AND_SUBSCRIPTIONS, data)!!.availabilityType)
        val r = resolver(false)
        // Pause is expected to take getBillsAvailability's value, resume
        // getSubscriptionsAvailability's, and cancel getPaymentsAvailability's.
        assertEquals(AvailabilityType.AVAILABLE, r.resolveOption(GarvoVanNavigation.BILLS_AND_SUBSCRIPTION_PAUSE_SUBSCRIPTION, data)!!.availabilityType)
        assertEquals(AvailabilityType.NOT_AVAILABLE_VISIBLE, r.resolveOption(GarvoVanNavigation.BILLS_AND_SUBSCRIPTION_RESUME_SUBSCRIPTION, data)!!.availabilityType)
        assertEquals(AvailabilityType.NOT_ENABLED, r.resolveOption(GarvoVanNavigation.BILLS_AND_SUBSCRIPTION_CANCEL_SUBSCRIPTION, data)!!.availabilityType)
    }

    @Test
    fun unlistedNavigationsHaveNoOption() {
        assertNull(resolver(true).resolveOption(GarvoVanNavigation.BILLS_AND_SUBSCRIPTION_GENERATE_PDF, data))
        assertNull(resolver(true).resolveOption(QuavaVioNavigation.SAVINGS_HOME, data))
    }
}
