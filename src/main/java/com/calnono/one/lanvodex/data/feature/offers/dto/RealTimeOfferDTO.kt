/*
 * Models one real-time offer read from JSON by Gson, with its rendering, rendering type and
 * optional extra string data.
 */
package com.calnono.one.lanvodex.data.feature.offers.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RealTimeOfferDTO(
    @SerializedName("id") val id: String,
    @SerializedName("groupId") val groupId: String,
    @SerializedName("locationId") val locationId: String,
    @SerializedName("rendering") val rendering: String,
    @SerializedName("renderingType") val renderingType: RenderingTypeDTO,
    @SerializedName("additionalData") val additionalData: Map<String, String>?
)
