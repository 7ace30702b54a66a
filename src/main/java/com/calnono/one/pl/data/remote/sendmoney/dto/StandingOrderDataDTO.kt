/*
 * Describes a standing order as Gson reads it. The first execution day, expiration day and period
 * type stay unparsed strings, while the specific day and frequency are integers.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class StandingOrderDataDTO(
    @SerializedName("number")
    val number: String,
    @SerializedName("firstExecutionDay")
    val firstExecutionDay: String,
    @SerializedName("expirationDay")
    val expirationDay: String,
    @SerializedName("periodType")
    val periodType: String,
    @SerializedName("specificDay")
    val specificDay: Int,
    @SerializedName("frequency")
    val frequency: Int
)
