/*
 * Maps an offer location id to one of the three send-money summary locations. This is the only
 * resolver here that includes BottomBanner, and it is contributed to the app-scope set of
 * GroupLocator bindings.
 */
package sendmoney.location

import com.calnono.one.common.GPLocation
import com.calnono.one.common.UnknownRTOLocation
import com.calnono.one.sendmoney.locations.SendMoneySummaryLocation
import com.squareup.anvil.annotations.ContributesMultibinding
import app.offers.domain.GroupLocator
import injection.config.AppScope
@AppScope
@ContributesMultibinding(AppScope::class)
class SendMoneySummaryLocationResolver : GroupLocator {

    /**
     * The first matching branch wins and groupId is never read. Any unmatched id falls through to
     * UnknownRTOLocation.UnknownLocation.
     */
    override fun findByLocationAndGroup(locationId: String, groupId: String): GPLocation = when (locationId) {
        SendMoneySummaryLocation.Interstitial.locationId -> SendMoneySummaryLocation.Interstitial
        SendMoneySummaryLocation.BottomSheetInterstitial.locationId -> SendMoneySummaryLocation.BottomSheetInterstitial
        SendMoneySummaryLocation.BottomBanner.locationId -> SendMoneySummaryLocation.BottomBanner

        else -> UnknownRTOLocation.UnknownLocation
    }
}
