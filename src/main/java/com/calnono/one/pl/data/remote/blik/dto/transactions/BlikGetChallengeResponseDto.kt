/*
 * Gson response carrying a single challenge string, read from the key challenge.
 */
package com.calnono.one.pl.data.remote.blik.dto.transactions

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName

@Keep
data class BlikGetChallengeResponseDto(
    @JsonFieldName("challenge")
    val challenge: String
)
