/*
 * Gson model that pairs a participant identifier with that participant's person record, which
 * nests the name.
 */
package com.calnono.one.accounts.data.feature.home.service.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OmniParticipantDTO(
    @SerializedName("participantId")
    val participantId: String,
    @SerializedName("person")
    val person: OmniPersonAccountDTO
)
