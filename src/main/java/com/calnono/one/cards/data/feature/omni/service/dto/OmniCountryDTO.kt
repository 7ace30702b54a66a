/*
 * Holds a country's code and name, each read from its matching JSON key.
 */
package com.calnono.one.cards.data.feature.omni.service.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OmniCountryDTO(
		@SerializedName("code")
		val code: String,
		@SerializedName("name")
		val name: String
)
