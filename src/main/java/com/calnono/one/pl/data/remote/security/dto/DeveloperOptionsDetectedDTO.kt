/*
 * Wraps one developer-options-enabled flag under a fixed Gson JSON key.
 */
package com.calnono.one.pl.data.remote.security.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName

@Keep
data class DeveloperOptionsDetectedDTO(
	@JsonFieldName("isDeveloperOptionsEnabled") val isDeveloperOptionsEnabled: Boolean
)
