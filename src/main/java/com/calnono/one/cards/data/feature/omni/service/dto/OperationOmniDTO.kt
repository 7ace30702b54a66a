/*
 * Reads the same three JSON keys as OperationDTO, but its constructor takes the code first and the
 * flag last.
 */
package com.calnono.one.cards.data.feature.omni.service.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OperationOmniDTO(
		@SerializedName("operationCode")
		val operationCode: String,
		@SerializedName("operationDescription")
		val operationDescription: String,
		@SerializedName("isBlocked")
		val isBlocked: Boolean
)
