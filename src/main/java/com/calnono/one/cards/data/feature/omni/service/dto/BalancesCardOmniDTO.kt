/*
 * Pairs two AmountDateOmniDTO values, available and disposed, which Gson maps from JSON keys of
 * the same names.
 */
package com.calnono.one.cards.data.feature.omni.service.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.calnono.one.data.omni.dto.AmountDateOmniDTO

@Keep
data class BalancesCardOmniDTO(
    @SerializedName("available") val available: AmountDateOmniDTO,
    @SerializedName("disposed") val disposed: AmountDateOmniDTO
)
