/*
 * Gson model pairing an amount object with its last update date, kept as raw text.
 */
package com.calnono.one.data.omni.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AmountDateOmniDTO(
    @SerializedName("amount")
    val amount: AmountOmniDTO,
    @SerializedName("lastUpdateDate")
    val lastUpdateDate: String,
)
