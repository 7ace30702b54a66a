/*
 * Gson model for a status code, optional error description and timestamp.
 */
package com.calnono.one.lorroren.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * statusDescription may be null; the date time is kept as unparsed text.
 */
@Keep
data class StatusDTO(
    @SerializedName("statusCode")
    val statusCode: String,
    @SerializedName("statusDescription")
    val statusDescription: ErrorDescriptionDTO?,
    @SerializedName("statusDateTime")
    val statusDateTime: String
)
