/*
 * Request body for limits; cash and shop are each nullable, so one can be set without the other.
 */
package com.calnono.one.pl.data.remote.blik.limitsv2.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BlikLimitsRequestDto(
    @SerializedName("cash")
    val cash: LimitRequestDto?,
    @SerializedName("shop")
    val shop: LimitRequestDto?
)
