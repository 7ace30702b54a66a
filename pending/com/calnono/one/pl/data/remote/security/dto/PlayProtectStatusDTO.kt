package com.calnono.one.pl.data.remote.security.dto

import androidx.annotation.Keep
import serialization.JsonFieldName

@Keep
data class PlayProtectStatusDTO(
    @JsonFieldName("isPlayProtectEnabled") val isPlayProtectEnabled: Boolean
)
