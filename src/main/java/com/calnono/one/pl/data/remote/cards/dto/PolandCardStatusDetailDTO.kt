/*
 * Carries one card status entry from JSON: its date as an unparsed string, plus a display
 * description and a technical description.
 */
package com.calnono.one.pl.data.remote.cards.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PolandCardStatusDetailDTO(
    @SerializedName("statusDate") val statusDate: String,
    @SerializedName("statusDescription") val statusDescription: String,
    @SerializedName("statusTechnicalDescription") val statusTechnicalDescription: String
)
