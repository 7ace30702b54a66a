/*
 * Gson model of a contract's participants, with the same JSON shape as OmniContractAccountDTO but
 * kept as its own type.
 */
package com.calnono.one.accounts.data.feature.home.service.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OmniContractDTO(
    @SerializedName("participant")
    val participant: List<OmniParticipantDTO>
)
