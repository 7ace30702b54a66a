/*
 * Turns a location id string into one of three AccountRTOLocation values, or
 * UnknownRTOLocation.UnknownLocation. Only locationId affects the result; groupId does not change
 * it.
 */
package accounts.rto.location

import app.offers.domain.GroupLocator
import com.calnono.one.accounts.domain.location.AccountRTOLocation
import com.calnono.one.common.GPLocation
import com.calnono.one.common.UnknownRTOLocation
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
@AppScope
@ContributesMultibinding(scope = AppScope::class)
class RtoLocationResolver : GroupLocator {

    override fun findByLocationAndGroup(locationId: String, groupId: String): GPLocation {
        val rtoLocations = AccountRTOLocation.BannerInbox
        // Matching is exact string equality. An id equal to none of the three gives
        // UnknownLocation rather than null or an exception.
        return when (locationId) {
            rtoLocations.locationId -> rtoLocations
            AccountRTOLocation.Interstitial.locationId -> AccountRTOLocation.Interstitial
            AccountRTOLocation.BottomSheetInterstitial.locationId -> AccountRTOLocation.BottomSheetInterstitial
            else -> UnknownRTOLocation.UnknownLocation
        }
    }
}
