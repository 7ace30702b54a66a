/*
 * Enumerates three typed locations with fixed locationIds. BottomBanner states DefaultLocationType
 * explicitly, the same as the constructor default. Every constant reports
 * SendMoneySummaryLocationGroup.
 */
package com.calnono.one.sendmoney.locations

import com.calnono.one.common.LocationType
import com.calnono.one.common.TypedGPLocation

enum class SendMoneySummaryLocation(
    override val locationId: String,
    override val type: LocationType = LocationType.DefaultLocationType
) : TypedGPLocation {
    Interstitial( "MOVSMS0001", LocationType.InterstitialLocationType),
    BottomSheetInterstitial( "MOVSMS0002", LocationType.BottomSheetLocationType),
    BottomBanner( "MOVSMS0003", LocationType.DefaultLocationType);

    override val group = SendMoneySummaryLocationGroup
}
