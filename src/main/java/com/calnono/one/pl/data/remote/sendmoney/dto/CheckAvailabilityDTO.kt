/*
 * Availability response read by Gson: a timestamp string and one ResponseCodeDTO status each for
 * expressElixirStatus and blueCashStatus.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CheckAvailabilityDTO(
    @SerializedName("timestamp")
    val timestamp: String,
    @SerializedName("expressElixirStatus")
    val expressElixirStatus: ResponseCodeDTO,
    @SerializedName("blueCashStatus")
    val blueCashStatus: ResponseCodeDTO
)
