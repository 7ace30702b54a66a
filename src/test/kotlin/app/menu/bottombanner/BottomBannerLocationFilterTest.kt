/*
 * Checks the bottom banner location filter. For the bottom banner location it answers true for an
 * image banner render and false for an unsupported render. For a location it has no configured
 * render types for, it answers null rather than false.
 */
package app.menu.bottombanner

import app.lanvodex.RealTimeOffer
import app.lanvodex.Render
import com.calnono.one.common.GPLocation
import com.calnono.one.menu.common.locations.TellaNexLocation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class BottomBannerLocationFilterTest {

    private val filter = BottomBannerLocationFilter()

    /**
     * Builds an offer placed at the bottom banner location unless another location is passed, with
     * an empty mutable map as its last argument.
     */
    private fun offer(render: Render, location: GPLocation = TellaNexLocation.BannerOnBottom) =
        RealTimeOffer("offer", render, location, mutableMapOf())

    private val imageBanner = Render.ImageBanner("1", null, "https://example.invalid/b.png", null, null, null)
    private val unsupported = Render.UnsupportedRenderType("2", null)

    @Test
    fun theBottomBannerTakesImageBannersButNotOtherRenders() {
        assertEquals(true, filter.isOfferAllowed(TellaNexLocation.BannerOnBottom, offer(imageBanner)))
        assertEquals(false, filter.isOfferAllowed(TellaNexLocation.BannerOnBottom, offer(unsupported)))
    }

    @Test
    fun aLocationWithoutConfiguredTypesGivesNoAnswer() {
        // This location shares the bottom banner's group but has a different id, so the null
        // answer shows that sharing the group alone does not make the filter answer.
        val elsewhere = object : GPLocation {
            override val locationId = "OTHER"
            override val group = TellaNexLocation.BannerOnBottom.group
        }

        assertNull(filter.isOfferAllowed(elsewhere, offer(imageBanner, elsewhere)))
    }
}
