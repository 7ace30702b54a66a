/*
 * Buy/sell pair nested twice in each rate DTO, under moneyRate and foreignCurrencyRate.
 */
package com.calnono.one.pl.data.remote.belrivex.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ExRateDataDTO(
    @SerializedName("buyRate")
    val buyRate: Float,
    @SerializedName("sellRate")
    val sellRate: Float
)
