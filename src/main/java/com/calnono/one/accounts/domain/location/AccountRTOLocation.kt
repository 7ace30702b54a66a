/*
 * Lists three account locations, each with an id and a LocationType that defaults to
 * DefaultLocationType. Every one of them points to AccountRTOLocationGroup, which lists them back.
 */
package com.calnono.one.accounts.domain.location

import com.calnono.one.common.GPGroup
import com.calnono.one.common.LocationType
import com.calnono.one.common.TypedGPLocation

enum class AccountRTOLocation(
    override val locationId: String,
    override val type: LocationType = LocationType.DefaultLocationType
) :
    TypedGPLocation {
    BannerInbox("MOVACCOUNT0001"),
    Interstitial("MOVACCOUNT0002", LocationType.InterstitialLocationType),
    BottomSheetInterstitial("MOVACCOUNT0003", LocationType.BottomSheetLocationType);

    override val group: GPGroup = AccountRTOLocationGroup
}
