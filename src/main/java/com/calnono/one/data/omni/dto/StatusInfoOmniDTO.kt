/*
 * Holds a status code and description plus optional reason fields.
 */
package com.calnono.one.data.omni.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Reason fields default to null when Kotlin callers omit them.
 */
@Keep
data class StatusInfoOmniDTO(
    @c_2("statusCode") val statusCode: String,
    @c_2("statusDescription") val statusDescription: String,
    @c_2("statusReasonCode") val statusReasonCode: String? = null,
    @c_2("statusReasonDescription") val statusReasonDescription: String? = null
)
