/*
 * Carries the same exchange-rate fields as ExchangeRateDTO plus a euroParity value, so Gson can
 * read entries of the belriVexEuroParity list, each property bound to its JSON key by
 * SerializedName.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ExchangeRateEuroParityDTO(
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
    val decPlaces: Int,
    @SerializedName("euroParity")
    val euroParity: Float
)
