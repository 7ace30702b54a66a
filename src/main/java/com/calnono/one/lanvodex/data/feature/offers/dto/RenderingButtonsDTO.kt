/*
 * Models one button read from JSON: a required title plus an optional id and action.
 */
package com.calnono.one.lanvodex.data.feature.offers.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RenderingButtonsDTO(
    @SerializedName("id") val id: String?,
    @SerializedName("title") val title: String,
    @SerializedName("action") val action: RenderingTypeActionDTO?,
)
