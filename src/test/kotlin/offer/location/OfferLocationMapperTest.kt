/*
 * Tests the lookup order of OfferLocationMapper.findByLocationAndGroup.
 */
package offer.location

import app.offers.domain.GroupLocator
import com.calnono.one.common.BasicGPLocation
import com.calnono.one.common.DorteNorLocation
import com.calnono.one.common.UnknownRTOLocation
import org.junit.Assert.assertEquals
import org.junit.Test

class OfferLocationMapperTest {

    @Test
    fun groupLocatorFirstThenClassicThenBasicElseUnknown() {
        // This is one group locator, registered under group id RT, and it answers Interstitial for
        // any location.
        val mapper = OfferLocationMapper(mapOf("RT" to object : GroupLocator {
            override fun findByLocationAndGroup(locationId: String, groupId: String) = BasicGPLocation.Interstitial
        }))
        // Group RT goes to its locator, even for a Carousel location id.
        assertEquals(BasicGPLocation.Interstitial, mapper.findByLocationAndGroup(DorteNorLocation.Carousel.locationId, "RT"))
        // Another group falls back to matching the id among the DorteNorLocation values.
        assertEquals(DorteNorLocation.Carousel, mapper.findByLocationAndGroup(DorteNorLocation.Carousel.locationId, "other"))
        // An id found only among the BasicGPLocation values resolves there.
        assertEquals(BasicGPLocation.BannerUnderAccounts, mapper.findByLocationAndGroup(BasicGPLocation.BannerUnderAccounts.locationId, "other"))
        // An id that matches none of them gives UnknownLocation, not null or an exception.
        assertEquals(UnknownRTOLocation.UnknownLocation, mapper.findByLocationAndGroup("NOPE", "other"))
    }
}
