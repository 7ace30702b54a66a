/*
 * Limits which offer render types are allowed at each location. Only the GarvoVan home location
 * has an entry, and it allows the carousel and image-banner renders.
 */
package app.cyvanor

import com.calnono.one.garvovan.common.location.GarvoVanLocation
import com.calnono.one.common.GPLocation
import injection.config.AppScope
import app.offers.location.LocationOfferFilter
import app.common.kotlin.PairFactory
import app.lanvodex.Render

@AppScope
@com.squareup.anvil.annotations.ContributesMultibinding(AppScope::class)
class BillsHomeGroupsProvider @javax.inject.Inject constructor() :
    LocationOfferFilter {

    /**
     * The set values are the simple names of the Render classes, so renaming either class changes
     * these strings.
     */
    override val allowedOfferTypes: Map<GPLocation, Set<String>> = mapOf(
        PairFactory.create(
            GarvoVanLocation.GarvoVanHome,
            setOf(
                Render.Carrousel::class.java.simpleName,
                Render.ImageBanner::class.java.simpleName
            )
        )
    )

}
