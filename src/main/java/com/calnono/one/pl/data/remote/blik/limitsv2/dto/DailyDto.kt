/*
 * Holds a daily limit as three Gson-mapped numbers: the value currently set, its maximum and what
 * remains.
 */
package com.calnono.one.pl.data.remote.blik.limitsv2.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DailyDto(
    @SerializedName("currentlySet") val currentlySet: Double,
    @SerializedName("max") val max: Double,
    @SerializedName("remaining") val remaining: Double
)
