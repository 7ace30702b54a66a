/*
 * Defines two security locations, each with a location id and a display type: one interstitial,
 * one bottom sheet. Both belong to SecurityLocationGroup. type would default to
 * DefaultLocationType, but both entries set it explicitly.
 */
package locations

import com.calnono.one.common.LocationType
import com.calnono.one.common.TypedGPLocation

enum class SecurityLocation(
    override val locationId: String,
    override val type: LocationType = LocationType.DefaultLocationType
) : TypedGPLocation {

    Interstitial("MOVSEC0001", LocationType.InterstitialLocationType),
    BottomSheetInterstitial("MOVSEC0002", LocationType.BottomSheetLocationType);

    /**
     * The group object lists these same entries, so each location and its group point at each
     * other.
     */
    override val group = SecurityLocationGroup
}
