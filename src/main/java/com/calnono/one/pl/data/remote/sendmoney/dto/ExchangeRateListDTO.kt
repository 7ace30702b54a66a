/*
 * Wraps one whole exchange-rate response that Gson reads as two entry lists, plain and with euro
 * parity, together with the exTable header object.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ExchangeRateListDTO(
    @SerializedName("belriVex")
    val belriVex: List<ExchangeRateDTO>,
    @SerializedName("belriVexEuroParity")
    val belriVexEuroParity: List<ExchangeRateEuroParityDTO>,
    @SerializedName("exTable")
    val exTable: ExchangeRateTableDTO
)
