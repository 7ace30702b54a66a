/*
 * Tests the isRoundedBanner extension on a nullable RealTimeOffer. It checks the template of an
 * icon banner render, or of the items inside a swap carousel.
 */
package offers2

import app.lanvodex.RealTimeOffer
import app.lanvodex.Render
import com.calnono.one.common.DorteNorGroup
import com.calnono.one.common.GPGroup
import com.calnono.one.common.GPLocation
import com.calnono.one.lanvodex.domain.model.types.IconBannerTemplateType
import org.junit.Assert.assertEquals
import org.junit.Test

class PgOffersTest {

    /**
     * Only the template varies; every other field is a fixed value or null.
     */
    private fun banner(template: IconBannerTemplateType) =
        Render.IconBanner("b", null, template, null, null, null, null, "text", null, null, null)

    /**
     * The location and the empty mutable map are the same for every offer, so only the render
     * changes between cases.
     */
    private fun offer(render: Render) = RealTimeOffer("o", render, object : GPLocation {
        override val locationId = "pg"
        override val group: GPGroup = DorteNorGroup
    }, mutableMapOf())

    @Test
    fun anOfferIsRoundedWhenItOrOneOfItsCarouselItemsIsARoundedIconBanner() {
        assertEquals(true, offer(banner(IconBannerTemplateType.ROUNDED)).isRoundedBanner())
        // One rounded item among several is enough to make the offer rounded.
        assertEquals(true, offer(Render.SwapCarrousel("c", null, listOf(banner(IconBannerTemplateType.ICON_LEFT), banner(IconBannerTemplateType.ROUNDED)))).isRoundedBanner())
        // A carousel with no rounded item is not rounded.
        assertEquals(false, offer(Render.SwapCarrousel("c", null, listOf(banner(IconBannerTemplateType.ICON_LEFT)))).isRoundedBanner())
        // A null offer gives false instead of throwing.
        assertEquals(false, (null as RealTimeOffer?).isRoundedBanner())
    }
}
