/*
 * Resolves a location id string to one of the three mailbox locations by comparing it with each
 * location's locationId. groupId is ignored, and any other id gives UnknownLocation.
 */
package zm.mailbox

import com.calnono.one.common.GPLocation
import com.calnono.one.common.UnknownRTOLocation
import com.calnono.one.mailbox.common.locations.MailboxRTOLocation
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import app.offers.domain.GroupLocator

@AppScope
@ContributesMultibinding(AppScope::class)
class MailboxLocationResolver : GroupLocator {

    override fun findByLocationAndGroup(
        locationId: String,
        groupId: String
    ): GPLocation =
        when (locationId) {
            MailboxRTOLocation.BannerInbox.locationId -> MailboxRTOLocation.BannerInbox
            MailboxRTOLocation.Interstitial.locationId -> MailboxRTOLocation.Interstitial
            MailboxRTOLocation.BottomSheetInterstitial.locationId -> MailboxRTOLocation.BottomSheetInterstitial
            else -> UnknownRTOLocation.UnknownLocation
        }
}
