/*
 * One entry of the belriVexEuroParity list; it carries the same keys as SingleExRateDTO plus
 * euroParity, but reads midRate as Double rather than Float.
 */
package com.calnono.one.pl.data.remote.belrivex.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Kept from shrinking so that Gson reflection can still find it.
 */
@Keep
data class ExRateEuroParityDTO(
    @SerializedName("currency")
    val currency: String,
    @SerializedName("currencySymbol")
    val currencySymbol: String,
    @SerializedName("currencyUnit")
    val currencyUnit: String,
    @SerializedName("moneyRate")
    val moneyRate: ExRateDataDTO,
    @SerializedName("foreignCurrencyRate")
    val foreignCurrencyRate: ExRateDataDTO,
    @SerializedName("midRate")
    val midRate: Double,
    @SerializedName("decPlaces")
    val decPlaces: Int,
    @SerializedName("euroParity")
    val euroParity: Double
)
