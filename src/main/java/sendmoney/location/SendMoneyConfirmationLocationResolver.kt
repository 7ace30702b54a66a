/*
 * Maps an offer location id to one of the two send-money confirmation locations. The class is
 * contributed to the app-scope set of GroupLocator bindings, as are the home and summary
 * resolvers.
 */
package sendmoney.location

import com.calnono.one.common.GPLocation
import com.calnono.one.common.UnknownRTOLocation
import com.calnono.one.sendmoney.locations.SendMoneyConfirmationLocation
import com.squareup.anvil.annotations.ContributesMultibinding
import app.offers.domain.GroupLocator
import injection.config.AppScope
@AppScope
@ContributesMultibinding(AppScope::class)
class SendMoneyConfirmationLocationResolver : GroupLocator {

    /**
     * Only locationId is matched and groupId is ignored. Any unmatched id yields
     * UnknownRTOLocation.UnknownLocation rather than throwing.
     */
    override fun findByLocationAndGroup(locationId: String, groupId: String): GPLocation = when (locationId) {
        SendMoneyConfirmationLocation.Interstitial.locationId -> SendMoneyConfirmationLocation.Interstitial
        SendMoneyConfirmationLocation.BottomSheetInterstitial.locationId -> SendMoneyConfirmationLocation.BottomSheetInterstitial

        else -> UnknownRTOLocation.UnknownLocation
    }
}
