/*
 * Maps a location id string to one of the two loans locations, as one of the GroupLocator entries
 * gathered into a multibinding set.
 */
package app.loans.locations

import app.offers.domain.GroupLocator
import com.calnono.one.common.GPLocation
import com.calnono.one.common.UnknownRTOLocation
import com.calnono.one.loans.domain.locations.LoansLocation
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
@AppScope
@ContributesMultibinding(AppScope::class)
class LoansLocationResolver : GroupLocator {
    /**
     * groupId is ignored and only locationId decides. Any id other than the two loans ids gives
     * UnknownRTOLocation.UnknownLocation, never null.
     */
    override fun findByLocationAndGroup(locationId: String, groupId: String): GPLocation {
        return when (locationId) {
            LoansLocation.Interstitial.locationId -> LoansLocation.Interstitial
            LoansLocation.BottomSheetInterstitial.locationId -> LoansLocation.BottomSheetInterstitial
            else -> UnknownRTOLocation.UnknownLocation
        }
    }
}
