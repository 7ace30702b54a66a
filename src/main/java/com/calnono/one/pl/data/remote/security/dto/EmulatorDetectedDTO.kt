/*
 * Pairs an emulator flag with an integer emulator type code, each bound to a fixed JSON key.
 */
package com.calnono.one.pl.data.remote.security.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName

@Keep
data class EmulatorDetectedDTO (
	@JsonFieldName("isEmulator") val isEmulator: Boolean,
	@JsonFieldName("detectedEmulatorType") val detectedEmulatorType: Int
)
