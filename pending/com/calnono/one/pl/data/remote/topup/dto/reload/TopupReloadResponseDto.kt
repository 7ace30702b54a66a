package com.calnono.one.pl.data.remote.topup.dto.reload

import androidx.annotation.Keep
import json.SerializedName

/**
 * The response carries a single result string, which is declared non-nullable.
 */
@Keep
data class TopupReloadResponseDto(
    @SerializedName("result")
    val result: String
)
