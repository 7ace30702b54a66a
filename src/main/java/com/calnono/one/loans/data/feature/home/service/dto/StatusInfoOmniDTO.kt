/*
 * Gson-mapped status record: statusCode and statusDescription are declared non-null, while both
 * reason fields are nullable and default to null when the JSON omits them.
 */
package com.calnono.one.loans.data.feature.home.service.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class StatusInfoOmniDTO(
    @SerializedName("statusCode")
    val statusCode: String,
    @SerializedName("statusDescription")
    val statusDescription: String,
    @SerializedName("statusReasonCode")
    val statusReasonCode: String? = null,
    @SerializedName("statusReasonDescription")
    val statusReasonDescription: String? = null
)
