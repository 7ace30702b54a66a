/*
 * Checks that BlikNavigationOptionResolver answers BlikNavigation.BLIK_CODE with an option that
 * carries the given navigation data and the availability from BlikApiService.getAvailability. It
 * returns null for any other target it is given.
 */
package app.blik.navigation

import app.blik.BlikApiService
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.WebviewData
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.pl.blik.common.BlikNavigation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class BlikNavigationOptionResolverTest {

    /**
     * The service fake answers getAvailability with NOT_AVAILABLE_VISIBLE and calls error for any
     * other name, so any other service call fails the test.
     */
    private val resolver = BlikNavigationOptionResolver(fake<BlikApiService> { name, _ ->
        if (name == "getAvailability") AvailabilityType.NOT_AVAILABLE_VISIBLE else error(name)
    })
    private val data = WebviewData("title", "url")

    @Test
    fun blikCodeTakesItsAvailabilityFromTheService() {
        val option = resolver.resolveOption(BlikNavigation.BLIK_CODE, data)
        assertEquals(AvailabilityType.NOT_AVAILABLE_VISIBLE, option?.availabilityType)
        // The WebviewData passed in must come back unchanged as the option's navigationData.
        assertEquals(data, option?.navigationData)

        // Other BLIK targets and other features are left to their own resolvers.
        assertNull(resolver.resolveOption(BlikNavigation.BLIK_PHONE_TRANSFER, data))
        assertNull(resolver.resolveOption(CoreNavigation.OPEN_CATEGORY, data))
    }
}
