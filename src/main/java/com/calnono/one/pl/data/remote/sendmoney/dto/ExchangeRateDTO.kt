/*
 * Holds one currency's exchange-rate entry as Gson reads it from JSON, binding each property to
 * its key by SerializedName, with two nested CurrencyRateDTO rates beside one mid rate.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from stripping the fields Gson fills by reflection.
 */
@Keep
data class ExchangeRateDTO(
    @SerializedName("currency")
    val currency: String,
    @SerializedName("currencySymbol")
    val currencySymbol: String,
    @SerializedName("currencyUnit")
    val currencyUnit: Int,
    @SerializedName("moneyRate")
    val moneyRate: CurrencyRateDTO,
    @SerializedName("foreignCurrencyRate")
    val foreignCurrencyRate: CurrencyRateDTO,
    @SerializedName("midRate")
    val midRate: Float,
    @SerializedName("decPlaces")
    val decPlaces: Int
)
