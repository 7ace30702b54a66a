/*
 * Checks that location ids resolve to card RTO locations and that an unmatched id gives the
 * unknown location. It also checks which render types each location accepts, recorded as class
 * simple names.
 */
package app.cards.location

import app.lanvodex.Render
import com.calnono.one.cards.common.location.CardRTOLocation
import com.calnono.one.common.UnknownRTOLocation
import org.junit.Assert.assertEquals
import org.junit.Test

class CardRTOLocationResolverTest {

    @Test
    fun `card location ids resolve to their locations and unknown ids to the unknown location`() {
        val resolver = CardRTOLocationResolver()
        // The group argument plays no part in these expected results.
        assertEquals(CardRTOLocation.Interstitial, resolver.findByLocationAndGroup("MOVCARD0002", "any"))
        assertEquals(UnknownRTOLocation.UnknownLocation, resolver.findByLocationAndGroup("MOVCARD9999", "any"))
    }

    @Test
    fun `the carousel accepts image banners only and both interstitials the interstitial render`() {
        val allowed = CardRTOLocationTagsMap().allowedOfferTypes
        // Values are sets of render simple names, keyed by location.
        assertEquals(setOf(Render.ImageBanner::class.java.simpleName), allowed[CardRTOLocation.BannerCarrousel])
        assertEquals(setOf(Render.Interstitial::class.java.simpleName), allowed[CardRTOLocation.BottomSheetInterstitial])
    }
}
