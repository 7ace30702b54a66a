/*
 * Gson-mapped response holding one string read from the JSON key challenge.
 */
package com.calnono.one.pl.data.remote.blik.phonetransferregisterv2.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PspAliasesGenerateChallengeResponseDto(
    @SerializedName("challenge")
    val challenge: String
)
