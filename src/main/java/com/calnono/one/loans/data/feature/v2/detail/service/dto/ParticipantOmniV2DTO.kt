/*
 * Maps one JSON participant entry: an identifier plus a participation type, given both as a code
 * and as its description.
 */
package com.calnono.one.loans.data.feature.v2.detail.service.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ParticipantOmniV2DTO(
    @SerializedName("participantId")
    val participantId: String,
    @SerializedName("participationTypeCode")
    val participationTypeCode: String,
    @SerializedName("participationTypeDescription")
    val participationTypeDescription: String
)
