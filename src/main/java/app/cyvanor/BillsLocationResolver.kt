/*
 * Turns an offer location id into a GPLocation. Only the GarvoVan home id gives a known location;
 * every other id gives the unknown-location value.
 */
package app.cyvanor

import com.calnono.one.garvovan.common.location.GarvoVanLocation
import com.calnono.one.common.GPLocation
import com.calnono.one.common.UnknownRTOLocation
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import javax.inject.Inject
import app.offers.domain.GroupLocator

@AppScope
@ContributesMultibinding(AppScope::class)
class BillsLocationResolver @Inject constructor() : GroupLocator {
    /**
     * Only locationId affects the result, and it uses exact string equality, so ("other",
     * anything) returns UnknownLocation whatever the group.
     */
    override fun findByLocationAndGroup(locationId: String, groupId: String): GPLocation {
        return if (locationId == GarvoVanLocation.GarvoVanHome.locationId) {
            GarvoVanLocation.GarvoVanHome
        } else {
            UnknownRTOLocation.UnknownLocation
        }
    }
}
