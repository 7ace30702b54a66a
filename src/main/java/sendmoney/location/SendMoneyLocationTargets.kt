/*
 * Declares which offer render types each send-money location may show. The map is keyed by the
 * location objects that the three resolvers return. The class is contributed as a
 * LocationOfferFilter to the app-scope set, and UnknownRTOLocation.UnknownLocation has no entry in
 * the map.
 */
package sendmoney.location

import com.calnono.one.common.GPLocation
import com.calnono.one.sendmoney.locations.SendMoneyConfirmationLocation
import com.calnono.one.sendmoney.locations.SendMoneyHomeLocation
import com.calnono.one.sendmoney.locations.SendMoneySummaryLocation
import com.squareup.anvil.annotations.ContributesMultibinding
import app.offers.location.LocationOfferFilter
import app.lanvodex.Render
import injection.config.AppScope
@AppScope
@ContributesMultibinding(AppScope::class)
class SendMoneyLocationTargets : LocationOfferFilter {

    /**
     * Values are Java simple class names, so matching is by name string. The summary BottomBanner
     * is the only location that allows three banner types; every other location allows only
     * Interstitial. The map is filled once per instance, at construction.
     */
    private val targetsByLocation = HashMap<GPLocation, Set<String>>().apply {
        this[SendMoneySummaryLocation.Interstitial] = setOf(Render.Interstitial::class.java.simpleName)
        this[SendMoneySummaryLocation.BottomSheetInterstitial] = setOf(Render.Interstitial::class.java.simpleName)
        this[SendMoneySummaryLocation.BottomBanner] = setOf(Render.ImageBanner::class.java.simpleName, Render.IconBanner::class.java.simpleName, Render.Banner2::class.java.simpleName)

        this[SendMoneyHomeLocation.Interstitial] = setOf(Render.Interstitial::class.java.simpleName)
        this[SendMoneyHomeLocation.BottomSheetInterstitial] = setOf(Render.Interstitial::class.java.simpleName)

        this[SendMoneyConfirmationLocation.Interstitial] = setOf(Render.Interstitial::class.java.simpleName)
        this[SendMoneyConfirmationLocation.BottomSheetInterstitial] = setOf(Render.Interstitial::class.java.simpleName)
    }

    /**
     * Returns the same HashMap on every read, exposed as a read-only Map.
     */
    override val allowedOfferTypes: Map<GPLocation, Set<String>>
        get() = targetsByLocation
}
