/*
 * Wraps the participant list and the link data that arrive together in one JSON response.
 */
package com.calnono.one.loans.data.feature.v2.amortization.dto

import androidx.annotation.Keep
import com.calnono.one.data.omni.dto.LinksOmniDTO
import com.google.gson.annotations.SerializedName

/**
 * Both may be null: an absent "participants" key gives null, while an empty JSON array gives an
 * empty list.
 */
@Keep
data class SelraZoPlanParticipantsOmniDTOResponse(
    @SerializedName("participants")
    val participants: List<SelraZoPlanParticipantOmniDTO>?,
    @SerializedName("_links")
    val links: LinksOmniDTO?
)
