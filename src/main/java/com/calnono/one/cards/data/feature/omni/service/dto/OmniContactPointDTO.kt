/*
 * Wraps a contact point that holds only a postal address, nested inside OmniMerchantDTO.
 */
package com.calnono.one.cards.data.feature.omni.service.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OmniContactPointDTO(
		@SerializedName("postalAddress")
		val postalAddress: OmniPostalAddressDTO
)
