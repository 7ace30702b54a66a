/*
 * Maps an offer location id to one of the two send-money home locations. The class is contributed
 * to the app-scope set of GroupLocator bindings.
 */
package sendmoney.location

import com.calnono.one.common.GPLocation
import com.calnono.one.common.UnknownRTOLocation
import com.calnono.one.sendmoney.locations.SendMoneyHomeLocation
import com.squareup.anvil.annotations.ContributesMultibinding
import app.offers.domain.GroupLocator
import injection.config.AppScope
@AppScope
@ContributesMultibinding(AppScope::class)
class SendMoneyHomeLocationResolver : GroupLocator {

    /**
     * Only locationId is compared and groupId is ignored. Any id other than the two home ids
     * returns UnknownRTOLocation.UnknownLocation rather than failing.
     */
    override fun findByLocationAndGroup(locationId: String, groupId: String): GPLocation {
        return when (locationId) {
            SendMoneyHomeLocation.Interstitial.locationId -> SendMoneyHomeLocation.Interstitial
            SendMoneyHomeLocation.BottomSheetInterstitial.locationId -> SendMoneyHomeLocation.BottomSheetInterstitial
            else -> UnknownRTOLocation.UnknownLocation
        }
    }
}
