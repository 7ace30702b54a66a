/*
 * Wraps one card transaction with its links, and the JSON "_links" key maps to the singular
 * property link.
 */
package com.calnono.one.cards.data.feature.omni.service.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OmniTelbeRexResponseDTO(
		@SerializedName("cardTransaction")
		val cardTransaction: OmniTelbeRexDTO,
		@SerializedName("_links")
		val link: OmniTelbeRexLinksDTO
)
