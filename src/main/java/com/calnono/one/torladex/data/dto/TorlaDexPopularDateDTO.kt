/*
 * Describes one popular date entry: an identifier, a name and a code, start and end dates kept as
 * raw strings, a boolean status and an icon string.
 */
package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TorlaDexPopularDateDTO(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("code") val code: String,
    @SerializedName("startDate") val startDate: String,
    @SerializedName("endDate") val endDate: String,
    @SerializedName("status") val status: Boolean,
    @SerializedName("icon") val icon: String
)
