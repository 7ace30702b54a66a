package com.calnono.one.pl.data.remote.security.dto

import androidx.annotation.Keep
import serialization.JsonFieldName

@Keep
data class DeveloperOptionsDetectedDTO(
	@JsonFieldName("isDeveloperOptionsEnabled") val isDeveloperOptionsEnabled: Boolean
)
