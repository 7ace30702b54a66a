/*
 * Offer filter that, for each mailbox location, lists which offer render types may be shown there.
 * The inbox banner accepts image and icon banners, and both interstitial locations accept only
 * interstitials. The map is built once in init and exposed through allowedOfferTypes, and the
 * inherited isOfferAllowed decides using it.
 */
package zm.mailbox

import com.calnono.one.common.GPLocation
import com.calnono.one.mailbox.common.locations.MailboxRTOLocation
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import app.offers.location.LocationOfferFilter
import app.lanvodex.RealTimeOffer
import app.lanvodex.Render

@AppScope
@ContributesMultibinding(AppScope::class)
class MailboxCampaignRules : LocationOfferFilter {

    /**
     * Locations are keyed by their GPLocation value. A location missing here gets whatever the
     * inherited check does for an absent entry.
     */
    private val rules: MutableMap<GPLocation, Set<String>> = HashMap()

    init {
        // Banner offers
        rules[MailboxRTOLocation.BannerInbox] = setOf(
            Render.ImageBanner::class.java.simpleName,
            Render.IconBanner::class.java.simpleName
        )

        // Interstitial offers
        rules[MailboxRTOLocation.Interstitial] = setOf(
            Render.Interstitial::class.java.simpleName
        )
        rules[MailboxRTOLocation.BottomSheetInterstitial] = setOf(
            Render.Interstitial::class.java.simpleName
        )
    }

    override val allowedOfferTypes: Map<GPLocation, Set<String>>
        get() = rules

    override fun isOfferAllowed(location: GPLocation, offer: RealTimeOffer): Boolean? {
        // Overrides only to delegate, so the result is the interface default's.
        return super.isOfferAllowed(location, offer)
    }
}
