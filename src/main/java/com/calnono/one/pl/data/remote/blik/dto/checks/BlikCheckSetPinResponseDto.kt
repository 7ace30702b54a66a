/*
 * Response to setting a check PIN; its authCodeId is a nullable String, unlike BlikCheckDto's Int.
 */
package com.calnono.one.pl.data.remote.blik.dto.checks

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BlikCheckSetPinResponseDto(
    @SerializedName("authCodeId") val authCodeId: String?
)
