/*
 * Declares three card locations, each with an id and a LocationType, all reporting
 * CardLocationGroup as their group.
 */
package com.calnono.one.cards.common.location

import com.calnono.one.common.GPGroup
import com.calnono.one.common.LocationType
import com.calnono.one.common.TypedGPLocation as SharedDataInterface
enum class CardRTOLocation(
    override val locationId: String,
    override val type: LocationType = LocationType.DefaultLocationType
) : SharedDataInterface {
    /**
     * Has no second argument, so it takes DefaultLocationType.
     */
    BannerCarrousel("MOVCARD0001"),
    Interstitial("MOVCARD0002", LocationType.InterstitialLocationType),
    BottomSheetInterstitial("MOVCARD0003", LocationType.BottomSheetLocationType);

    /**
     * Points back to CardLocationGroup, whose locations list is built from these same values.
     */
    override val group: GPGroup = CardLocationGroup
}
