/*
 * Holds a merchant's name and its contact point, whose address sits two objects deep.
 */
package com.calnono.one.cards.data.feature.omni.service.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OmniMerchantDTO(
		@SerializedName("contactPoint")
		val contactPoint: OmniContactPointDTO,
		@SerializedName("name")
		val name: String
)
