/*
 * Maps a location id to one of the two PFM banner locations. It is contributed into the app-scoped
 * set of GroupLocator instances.
 */
package pfm

import app.offers.domain.GroupLocator
import com.calnono.one.common.GPLocation
import com.calnono.one.common.UnknownRTOLocation
import com.calnono.one.torladex.domain.locations.PFMLocation
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
@AppScope
@ContributesMultibinding(scope = AppScope::class)
class PfmLocationResolver : GroupLocator {
    /**
     * Only the location id decides the result; groupId is never consulted.
     */
    override fun findByLocationAndGroup(locationId: String, groupId: String): GPLocation {
        return when {
            PFMLocation.BannerUnderFooter.locationId == locationId -> PFMLocation.BannerUnderFooter
            PFMLocation.BannerUnderIncomeAndExpenses.locationId == locationId -> {
                PFMLocation.BannerUnderIncomeAndExpenses
            }
            else -> {
                // Unmatched ids fall back to the unknown location instead of failing, so a
                // GPLocation is always returned.
                UnknownRTOLocation.UnknownLocation
            }
        }
    }
}
