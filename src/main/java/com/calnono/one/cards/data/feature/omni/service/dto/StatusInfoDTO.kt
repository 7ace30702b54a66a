/*
 * Holds a required status code and description, plus a reason code and description that are
 * nullable and may be absent from the JSON.
 */
package com.calnono.one.cards.data.feature.omni.service.dto

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as c_2

@Keep
data class StatusInfoDTO(
    @c_2("statusCode")
    val statusCode: String,
    @c_2("statusDescription")
    val statusDescription: String,
    @c_2("statusReasonCode")
    val statusReasonCode: String?,
    @c_2("statusReasonDescription")
    val statusReasonDescription: String?
)
