/*
 * Links an overdraft ID to its amount, which is parsed as the shared AmountOmniDTO type.
 */
package com.calnono.one.cards.data.feature.omni.service.dto

import androidx.annotation.Keep
import com.calnono.one.data.omni.dto.AmountOmniDTO
import com.google.gson.annotations.SerializedName

@Keep
data class OverdraftOmniDTO(
		@SerializedName("overdraftId")
		val overdraftId: String,
		@SerializedName("amount")
		val amount: AmountOmniDTO
)
