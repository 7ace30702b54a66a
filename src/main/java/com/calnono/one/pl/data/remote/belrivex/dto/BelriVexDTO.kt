/*
 * Holds the top-level response as Gson reads it: two rate lists and one ExTableDTO, each bound by
 * its JSON key.
 */
package com.calnono.one.pl.data.remote.belrivex.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BelriVexDTO(
    @SerializedName("belriVex")
    val belriVex: List<SingleExRateDTO>,
    @SerializedName("belriVexEuroParity")
    val belriVexEuroParity: List<ExRateEuroParityDTO>,
    @SerializedName("exTable")
    val exTable: ExTableDTO
)
