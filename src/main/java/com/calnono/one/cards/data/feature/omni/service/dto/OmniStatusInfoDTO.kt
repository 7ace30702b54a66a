/*
 * Pairs a status code with its description, both kept as strings from JSON.
 */
package com.calnono.one.cards.data.feature.omni.service.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OmniStatusInfoDTO(
		@SerializedName("statusCode")
		val statusCode: String,
		@SerializedName("statusDescription")
		val statusDescription: String
)
