/*
 * Reports root status with a flag and a float confidence, and root cloaking with a second flag and
 * confidence, each under a fixed Gson JSON key.
 */
package com.calnono.one.pl.data.remote.security.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName

@Keep
data class RootDetectedDTO (
	@JsonFieldName("isRooted") val isRooted: Boolean,
	@JsonFieldName("rootDetectionConfidence") val rootDetectionConfidence: Float,
	@JsonFieldName("isRootCloaked") val isRootCloaked: Boolean,
	@JsonFieldName("rootCloakDetectionConfidence") val rootCloakDetectionConfidence: Float
)
