/*
 * Keeps the exchange table's number, start time and dates as unparsed strings; only endDate is
 * nullable.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ExchangeRateTableDTO(
    @SerializedName("tableNo")
    val tableNo: String,
    @SerializedName("startTime")
    val startTime: String,
    @SerializedName("startDate")
    val startDate: String,
    @SerializedName("endDate")
    val endDate: String?
)
