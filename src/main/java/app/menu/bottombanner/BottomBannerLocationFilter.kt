package app.menu.bottombanner

import app.offers.location.LocationOfferFilter
import app.lanvodex.Render
import com.calnono.one.common.GPLocation
import com.calnono.one.menu.common.locations.TellaNexLocation
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
@ContributesMultibinding(scope = AppScope::class)
@AppScope
class BottomBannerLocationFilter : LocationOfferFilter {

    private val locationFilters = HashMap<GPLocation, Set<String>>()

    /**
     * locationFilters must stay declared above this block or it is still null here. The cast holds
     * only because allowedOfferTypes returns that HashMap.
     */
    init {
        // The bottom banner only shows image and icon banners
        (allowedOfferTypes as HashMap<GPLocation, Set<String>>)[TellaNexLocation.BannerOnBottom] = setOf(
            Render.ImageBanner::class.java.simpleName,
            Render.IconBanner::class.java.simpleName
        )
    }

    override val allowedOfferTypes: Map<GPLocation, Set<String>> get() = locationFilters
}
