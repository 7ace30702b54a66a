/*
 * Gson model for a debit card, nesting IdentificationOmniDTO for its display number and
 * LinkOmniDTO for its href, beside an id and three plain type strings.
 */
package com.calnono.one.data.omni.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DebitCardOmniDTO(
    @SerializedName("cardId")
    val cardId: String,
    @SerializedName("cardIdentification")
    val cardIdentification: IdentificationOmniDTO,
    @SerializedName("type")
    val type: String,
    @SerializedName("typeCode")
    val typeCode: String,
    @SerializedName("typeDescription")
    val typeDescription: String,
    @SerializedName("link")
    val link: LinkOmniDTO
)
