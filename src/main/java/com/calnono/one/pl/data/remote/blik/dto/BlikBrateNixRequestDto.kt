/*
 * Request body pairing two BlikCycleLimitDto values, one under shopLimits and one under
 * cashLimits.
 */
package com.calnono.one.pl.data.remote.blik.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BlikBrateNixRequestDto(
    @SerializedName("shopLimits")
    val shopLimits: BlikCycleLimitDto,
    @SerializedName("cashLimits")
    val cashLimits: BlikCycleLimitDto
)
