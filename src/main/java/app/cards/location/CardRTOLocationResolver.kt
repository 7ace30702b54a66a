/*
 * Resolves a location id string to one of three card RTO location objects; the class is bound into
 * the app-scope set of GroupLocator implementations, so other locators can sit alongside it.
 */
package app.cards.location

import app.offers.domain.GroupLocator
import com.calnono.one.cards.common.location.CardRTOLocation
import com.calnono.one.common.GPLocation
import com.calnono.one.common.UnknownRTOLocation
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
@AppScope
@ContributesMultibinding(AppScope::class)
class CardRTOLocationResolver : GroupLocator {

    /**
     * Only locationId is matched and groupId is ignored; unrecognised ids give
     * UnknownLocation.
     */
    override fun findByLocationAndGroup(locationId: String, groupId: String): GPLocation {
        // Each branch compares with the locationId of the object it returns, so ids round-trip:
        // CardRTOLocation.Interstitial.locationId resolves back to CardRTOLocation.Interstitial.
        return when (locationId) {
            CardRTOLocation.BannerCarrousel.locationId -> CardRTOLocation.BannerCarrousel
            CardRTOLocation.Interstitial.locationId -> CardRTOLocation.Interstitial
            CardRTOLocation.BottomSheetInterstitial.locationId -> CardRTOLocation.BottomSheetInterstitial
            else -> UnknownRTOLocation.UnknownLocation
        }
    }

}
