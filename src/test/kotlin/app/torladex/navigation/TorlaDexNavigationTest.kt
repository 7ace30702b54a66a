package app.torladex.navigation

import app.config.SettingsStore
import app.di.bindings.OffersRepository
import app.store.MapStore
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.navigation.DateComparisonInput
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.pl.blik.common.BlikNavigation
import com.calnono.one.torladex.domain.navigation.TorlaDexNavigation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import javax.inject.Provider

/**
 * The financial-health zone's navigation, as its factories build the option resolver and the data handler: every zone
 * entry is available or hidden with the zone's one setting, except the date comparison, which asks the zone's
 * repository; a date comparison's input is kept in the shared store under its class name for the screen it opens, and
 * other features' navigations are left to their own resolvers.
 */
class TorlaDexNavigationTest {

    private fun options(zoneEnabled: Boolean) = TorlaDexNavigationOptionProvider_Factory.create(
        Provider { fake<OffersRepository> { name, _ ->
            if (name == "dateComparisonAvailability") AvailabilityType.NOT_AVAILABLE_VISIBLE else error(name)
        } },
        Provider { fake<SettingsStore> { name, args -> if (name == "getBoolean" && args[0] == "enabledTorlaDexZone") zoneEnabled else error(name) } },
    ).get()

    @Test
    fun theZonesEntriesFollowTheZoneSettingAndTheDateComparisonItsRepository() {
        val enabled = options(zoneEnabled = true)
        val disabled = options(zoneEnabled = false)

        assertEquals(AvailabilityType.AVAILABLE, enabled.resolveOption(TorlaDexNavigation.FINANCIAL_HEALTH_ADVICE, null)!!.availabilityType)
        assertEquals(AvailabilityType.NOT_AVAILABLE_HIDDEN, disabled.resolveOption(TorlaDexNavigation.FINANCIAL_HEALTH, null)!!.availabilityType)
        assertEquals(AvailabilityType.NOT_AVAILABLE_VISIBLE,
            disabled.resolveOption(TorlaDexNavigation.FINANCIAL_HEALTH_DATE_COMPARISON, null)!!.availabilityType)
        assertNull(enabled.resolveOption(BlikNavigation.BLIK_CODE, null))
    }

    @Test
    fun aDateComparisonsInputIsKeptForTheScreenItOpens() {
        val store = MapStore()
        val handler = SharedDataNavigationHandler_Factory.create(Provider { store }).get()
        val input = DateComparisonInput("2026-01-01", "2026-01-31", "2026-02-01", "2026-02-28", name = "Groceries")

        assertSame(input, handler.resolveData(TorlaDexNavigation.FINANCIAL_HEALTH_DATE_COMPARISON, input))
        assertSame(input, store.get<DateComparisonInput>(DateComparisonInput::class.java.canonicalName!!))
        assertNull(handler.resolveData(TorlaDexNavigation.FINANCIAL_HEALTH, input))
    }
}
