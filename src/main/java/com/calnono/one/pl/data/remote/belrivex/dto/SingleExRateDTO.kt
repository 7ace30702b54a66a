/*
 * One entry of the belriVex list, holding currency labels, two buy/sell pairs, a Float midRate and
 * decPlaces.
 */
package com.calnono.one.pl.data.remote.belrivex.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Shrinking must not strip this class or its members, which Gson reaches only by reflection.
 */
@Keep
data class SingleExRateDTO(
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
    val midRate: Float,
    @SerializedName("decPlaces")
    val decPlaces: Int
)
