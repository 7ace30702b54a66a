/*
 * Limits which offer renderers may appear at the two PFM banner locations. It is contributed into
 * the app-scoped set of LocationOfferFilter instances. Allowed types are identified by the simple
 * class names of Render subclasses.
 */
package pfm

import app.offers.location.LocationOfferFilter
import app.lanvodex.Render
import com.calnono.one.common.GPLocation
import com.calnono.one.torladex.domain.locations.PFMLocation
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
@AppScope
@ContributesMultibinding(scope = AppScope::class)
class PfmBannerRules : LocationOfferFilter {

    /**
     * Both locations allow the same two components; any other location has no entry.
     */
    private val componentsByLocation: HashMap<GPLocation, Set<String>> = hashMapOf(
        PFMLocation.BannerUnderFooter to setOf(
            Render.Carrousel::class.java.simpleName,
            Render.ImageBanner::class.java.simpleName,
        ),
        PFMLocation.BannerUnderIncomeAndExpenses to setOf(
            Render.Carrousel::class.java.simpleName,
            Render.ImageBanner::class.java.simpleName
        ),
    )

    override val allowedOfferTypes: Map<GPLocation, Set<String>>
        get() = componentsByLocation
}
