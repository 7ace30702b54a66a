/*
 * Extension helpers that compare avatar buffers, turn a download response into AvatarData, and
 * resolve which avatar a chat message's sender should show. findAvatarData also records the live
 * host or guest avatar under the party's public id for later historical lookups.
 */
package com.zennotor.vcc.shared.interaction.avatars

import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import com.zennotor.vcc.android.rest.DownloadAvatarResponse
import com.zennotor.vcc.android.rest.PartyRole

import java.util.Arrays

import party.PartyData

import timber.log.Timber

/**
 * Arrays.equals treats two null buffers as equal, so a null receiver matches an other whose three
 * buffers are all null.
 */
fun AvatarData?.imageBufferEquals(other: AvatarData): Boolean {
    return Arrays.equals(this?.getImageBuffer(AvatarImageSize.Small), other.getImageBuffer(AvatarImageSize.Small))
            && Arrays.equals(this?.getImageBuffer(AvatarImageSize.Medium), other.getImageBuffer(AvatarImageSize.Medium))
            && Arrays.equals(this?.getImageBuffer(AvatarImageSize.Large), other.getImageBuffer(AvatarImageSize.Large))
}

/**
 * A null response maps to an empty, unavailable AvatarData rather than to null.
 */
fun DownloadAvatarResponse?.mapToAvatar(): AvatarData =
    when (this) {
        null -> AvatarData()
        else -> AvatarData(largeImage, mediumImage, smallImage)
    }

fun ChatMessage.findAvatarData(avatarProvider: AvatarProvider, partyData: PartyData?): AvatarData? {
    var avatarData: AvatarData? = null
    var partyRole: PartyRole? = null

    if (partyPublicId != null) {
        partyRole = partyData?.role

        if (!partyPublicId.isNullOrEmpty()) {
            avatarData =
                when {
                    // Historical messages or an unknown role use the avatar stored for that id;
                    // otherwise the live host or guest avatar is used.
                    isHistorical() || partyRole == null -> avatarProvider.getConsultantHistoricalAvatar(partyPublicId!!)
                    partyRole == PartyRole.Agent -> avatarProvider.consultantHostAvatar
                    partyRole == PartyRole.AgentGuest -> avatarProvider.consultantGuestAvatar
                    else -> {
                        Timber.w("Not supported party role: $partyRole")
                        null
                    }
                }
        }
    }

    // partyRole is non-null only when partyPublicId was non-null, which keeps the !! below from
    // throwing.
    when (partyRole) {
        PartyRole.Agent -> avatarProvider.addHistorical(partyPublicId!!, avatarProvider.consultantHostAvatar)
        PartyRole.AgentGuest -> avatarProvider.addHistorical(partyPublicId!!, avatarProvider.consultantGuestAvatar)
        else -> {}
    }

    return avatarData
}
