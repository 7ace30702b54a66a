/*
 * Enumerates two typed locations, each with a fixed locationId and a LocationType. Every constant
 * reports SendMoneyHomeLocationGroup through its group property.
 */
package com.calnono.one.sendmoney.locations

import com.calnono.one.common.LocationType
import com.calnono.one.common.TypedGPLocation

enum class SendMoneyHomeLocation(
    override val locationId: String,
    override val type: LocationType = LocationType.DefaultLocationType

) : TypedGPLocation {
    Interstitial("MOVSMH0001", LocationType.InterstitialLocationType),
    BottomSheetInterstitial("MOVSMH0002", LocationType.BottomSheetLocationType);

    override val group = SendMoneyHomeLocationGroup

}
