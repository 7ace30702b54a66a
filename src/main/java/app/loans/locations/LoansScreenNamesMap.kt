/*
 * Adds a rule to the LocationOfferFilter multibinding: both loans locations accept only the offer
 * type named by the simple class name of Render.Interstitial.
 */
package app.loans.locations

import app.offers.location.LocationOfferFilter
import app.lanvodex.Render
import com.calnono.one.common.GPLocation
import com.calnono.one.loans.domain.locations.LoansLocation
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
@AppScope
@ContributesMultibinding(AppScope::class)
class LoansScreenNamesMap : LocationOfferFilter {
    /**
     * Both entries map to the same one-name set, so the two locations filter alike.
     */
    override val allowedOfferTypes: Map<GPLocation, Set<String>> = hashMapOf(
        LoansLocation.Interstitial to setOf(Render.Interstitial::class.java.simpleName),
        LoansLocation.BottomSheetInterstitial to setOf(Render.Interstitial::class.java.simpleName)
    )
}
