/*
 * Carries status fields that Gson reads as nullable strings; the JSON key statusDescription lands
 * in the field named statusDesc.
 */
package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TorlaDexBanksEntityDTO(
    @SerializedName("statusCode") val statusCode: String?,
    @SerializedName("statusDescription") val statusDesc: String?,
    @SerializedName("statusDateTime") val statusDateTime: String?,
    @SerializedName("categorizationStatus") val categorizationStatus: String?
)
