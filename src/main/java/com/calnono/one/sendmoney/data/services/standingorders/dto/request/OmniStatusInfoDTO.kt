/*
 * Holds a status code, a description and an optional date, each mapped by Gson under its
 * SerializedName key.
 */
package com.calnono.one.sendmoney.data.services.standingorders.dto.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OmniStatusInfoDTO(
    @SerializedName("statusCode")
    val statusCode: String,
    @SerializedName("statusDescription")
    val statusDescription: String,
    @SerializedName("statusDate")
    val statusDate: String?,
)
