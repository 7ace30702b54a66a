/*
 * Tells offer filtering which render types each card RTO location accepts, keyed by location with
 * render class simple names as values; it is bound into the app-scope set of LocationOfferFilter
 * implementations.
 */
package app.cards.location

import app.offers.location.LocationOfferFilter
import app.lanvodex.Render
import com.calnono.one.cards.common.location.CardRTOLocation
import com.calnono.one.common.GPLocation
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
@AppScope
@ContributesMultibinding(AppScope::class)
class CardRTOLocationTagsMap : LocationOfferFilter {
    private val supportedTagsByLocation: MutableMap<GPLocation, Set<String>> = hashMapOf()

    init {
        supportedTagsByLocation[CardRTOLocation.BannerCarrousel] = setOf(Render.ImageBanner::class.java.simpleName)
        supportedTagsByLocation[CardRTOLocation.Interstitial] = setOf(Render.Interstitial::class.java.simpleName)
        // Both interstitial locations accept the same Interstitial render name, while
        // BannerCarrousel accepts only ImageBanner.
        supportedTagsByLocation[CardRTOLocation.BottomSheetInterstitial] = setOf(Render.Interstitial::class.java.simpleName)
    }

    override val allowedOfferTypes: Map<GPLocation, Set<String>> get() = supportedTagsByLocation
}
