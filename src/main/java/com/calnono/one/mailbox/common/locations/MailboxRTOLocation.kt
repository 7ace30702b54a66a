/*
 * Enumerates the mailbox placement locations, each with a fixed id and a LocationType, and all
 * report MailboxGroup as their group, which in turn lists these constants back.
 */
package com.calnono.one.mailbox.common.locations

import com.calnono.one.common.GPGroup
import com.calnono.one.common.LocationType
import com.calnono.one.common.TypedGPLocation

enum class MailboxRTOLocation(
    override val locationId: String,
    override val type: LocationType = LocationType.DefaultLocationType
) : TypedGPLocation {
    /**
     * Takes DefaultLocationType because no type is passed.
     */
    BannerInbox(
        locationId = "MOVMAILB0001"
    ),
    Interstitial(
        locationId = "MOVMAILB0002",
        type = LocationType.InterstitialLocationType
    ),
    BottomSheetInterstitial(
        locationId = "MOVMAILB0003",
        type = LocationType.BottomSheetLocationType
    );

    override val group: GPGroup
        get() = MailboxGroup
}
