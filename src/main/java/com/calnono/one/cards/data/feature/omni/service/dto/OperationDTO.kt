/*
 * Holds an operation's code, description and blocked flag, the same JSON keys that
 * OperationOmniDTO reads.
 */
package com.calnono.one.cards.data.feature.omni.service.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OperationDTO(
		@SerializedName("isBlocked")
		val isBlocked: Boolean,
		@SerializedName("operationCode")
		val operationCode: String,
		@SerializedName("operationDescription")
		val operationDescription: String
)
