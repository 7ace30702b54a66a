/*
 * Holds an address as one fullAddress string rather than separate parts.
 */
package com.calnono.one.cards.data.feature.omni.service.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OmniPostalAddressDTO(
		@SerializedName("fullAddress")
		val fullAddress: String
)
