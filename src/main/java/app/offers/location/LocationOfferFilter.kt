/*
 * Defines the lookup from a screen location to the render type names allowed there, plus a default
 * with no entries.
 */
package app.offers.location

import app.lanvodex.RealTimeOffer
import com.calnono.one.common.GPLocation
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
interface LocationOfferFilter {

    // Null when the location has no configured offer types.
    fun isOfferAllowed(location: GPLocation, offer: RealTimeOffer): Boolean? {
        // Compares by simple class name only, so a location mapped to {ImageBanner} gives true for
        // an ImageBanner render and false for any other.
        return allowedOfferTypes[location]?.contains(offer.renderType::class.java.simpleName)
    }

    val allowedOfferTypes: Map<GPLocation, Set<String>>

    @AppScope
    @ContributesBinding(AppScope::class)
    class DefaultLocationOfferFilter : LocationOfferFilter {
        // Returns a new empty map on each read, so isOfferAllowed always gives null for this
        // filter.
        override val allowedOfferTypes: Map<GPLocation, Set<String>>
            get() = mapOf()
    }
}
