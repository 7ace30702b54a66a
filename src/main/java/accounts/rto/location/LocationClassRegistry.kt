/*
 * Lists which offer render types may show at each of three RTO account locations. Anvil
 * contributes it to the AppScope set of LocationOfferFilter bindings, keyed by GPLocation.
 */
package accounts.rto.location

import app.offers.location.LocationOfferFilter
import app.lanvodex.Render
import com.calnono.one.accounts.domain.location.AccountRTOLocation
import com.calnono.one.common.GPLocation
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
@AppScope
@ContributesMultibinding(scope = AppScope::class)
class LocationClassRegistry : LocationOfferFilter {

    /**
     * Values are class simple names, so a render matches by its unqualified name. A location
     * outside these three keys has no entry, and get returns null for it.
     */
    override val allowedOfferTypes: Map<GPLocation, Set<String>> = HashMap<GPLocation, Set<String>>().apply {
        put(
            AccountRTOLocation.BannerInbox,
            setOf(
                Render.Carrousel::class.java.simpleName,
                Render.ImageBanner::class.java.simpleName,
                Render.IconBanner::class.java.simpleName,
            )
        )
        // Both interstitial locations accept only Render.Interstitial, while BannerInbox takes
        // three banner-style renders.
        put(
            AccountRTOLocation.Interstitial,
            setOf(Render.Interstitial::class.java.simpleName)
        )
        put(
            AccountRTOLocation.BottomSheetInterstitial,
            setOf(Render.Interstitial::class.java.simpleName)
        )
    }
}
