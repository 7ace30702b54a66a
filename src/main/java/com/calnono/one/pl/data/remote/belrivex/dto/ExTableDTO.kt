/*
 * Header of the rate tables, read from exTable; every value stays a raw string, and only endDate
 * may be null.
 */
package com.calnono.one.pl.data.remote.belrivex.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ExTableDTO(
    @SerializedName("tableNo")
    val tableNo: String,
    @SerializedName("startTime")
    val startTime: String,
    @SerializedName("startDate")
    val startDate: String,
    @SerializedName("endDate")
    val endDate: String?
)
