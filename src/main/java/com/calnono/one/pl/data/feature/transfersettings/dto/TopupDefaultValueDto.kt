/*
 * Gson model for one topup entry: an id, a default value kept as a string, and the reqAcceptance
 * flag.
 */
package com.calnono.one.pl.data.feature.transfersettings.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TopupDefaultValueDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("defValue")
    val defValue: String,
    @SerializedName("reqAcceptance")
    val reqAcceptance: Boolean
)
