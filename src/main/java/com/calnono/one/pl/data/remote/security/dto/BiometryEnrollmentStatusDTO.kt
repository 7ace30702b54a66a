/*
 * Carries two integer biometric enrollment status codes, mapped by Gson to fixed JSON keys.
 */
package com.calnono.one.pl.data.remote.security.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName

@Keep
data class BiometryEnrollmentStatusDTO (
	@JsonFieldName("biometricStatus") val biometricStatus: Int,
	@JsonFieldName("androidxLibStatus") val androidxLibStatus: Int
)
