/*
 * Gson model of an account contract, read as the list of its participants.
 */
package com.calnono.one.accounts.data.feature.home.service.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OmniContractAccountDTO(
    @SerializedName("participant")
    val participant: List<OmniParticipantDTO>
)
