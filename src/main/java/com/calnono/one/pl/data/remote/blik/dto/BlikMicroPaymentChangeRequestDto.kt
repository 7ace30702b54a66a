/*
 * Request body that switches micro-payments on or off, with the auth time as a plain string.
 */
package com.calnono.one.pl.data.remote.blik.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BlikMicroPaymentChangeRequestDto(
    @SerializedName("microPaymentAllowed")
    val microPaymentStatus: Boolean,
    @SerializedName("authTime")
    val authTime: String
)
