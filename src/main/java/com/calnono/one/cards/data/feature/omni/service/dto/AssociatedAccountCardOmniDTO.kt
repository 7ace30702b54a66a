/*
 * Models an account associated with a card as Gson reads it; each @SerializedName pins the JSON
 * key, so renaming a Kotlin property does not break matching with the payload.
 */
package com.calnono.one.cards.data.feature.omni.service.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.calnono.one.data.omni.dto.IdentificationOmniDTO
import com.calnono.one.data.omni.dto.LinkOmniDTO

@Keep
data class AssociatedAccountCardOmniDTO(
    @SerializedName("accountId") val accountId: String,
    @SerializedName("accountIdentification") val accountIdentification: IdentificationOmniDTO,
    @SerializedName("overdraft") val overdraft: OverdraftOmniDTO,
    @SerializedName("link") val link: LinkOmniDTO
)
