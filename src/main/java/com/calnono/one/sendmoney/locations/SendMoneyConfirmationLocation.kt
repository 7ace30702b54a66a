/*
 * Enumerates two typed locations, each pairing a fixed locationId string with a LocationType. A
 * constant declared without a type would get DefaultLocationType.
 */
package com.calnono.one.sendmoney.locations

import com.calnono.one.common.LocationType
import com.calnono.one.common.TypedGPLocation

enum class SendMoneyConfirmationLocation(
    override val locationId: String,
    override val type: LocationType = LocationType.DefaultLocationType
) : TypedGPLocation {

    Interstitial( "MOVSMC0001", LocationType.InterstitialLocationType),
    BottomSheetInterstitial("MOVSMC0002", LocationType.BottomSheetLocationType);

    override val group = SendMoneySummaryLocationGroup

}
