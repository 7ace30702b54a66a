/*
 * Carries a buy and a sell rate as Doubles, read by Gson from JSON.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class CurrencyRateDTO(
    @JsonKey("buyRate")
    val buyRate: Double,
    @JsonKey("sellRate")
    val sellRate: Double
)
