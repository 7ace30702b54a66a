/*
 * Pairs a group code with its description, as parsed from JSON by Gson.
 */
package com.calnono.one.loans.data.feature.v2.detail.service.dto

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class GroupOmniV2DTO(
    @SerializedName("groupCode") val groupCode: String,
    @SerializedName("groupDescription") val groupDescription: String
)
