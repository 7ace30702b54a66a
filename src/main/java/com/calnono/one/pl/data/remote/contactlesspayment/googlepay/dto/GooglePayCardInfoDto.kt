/*
 * Card details read from JSON by Gson, with enum network and provider fields and a nested address.
 */
package com.calnono.one.pl.data.remote.contactlesspayment.googlepay.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Gson ignores Kotlin nullability, so a missing key leaves null.
 */
@Keep
data class GooglePayCardInfoDto(
    @c_2("opc") val opc: String,
    @c_2("cardholderName") val cardholderName: String,
    @c_2("cardNetwork") val cardNetwork: GooglePayCardInfoCardNetworkTypeDto,
    @c_2("tokenProvider") val tokenProvider: GooglePayCardInfoTokenProviderTypeDto,
    @c_2("lastDigits") val lastDigits: String,
    @c_2("userAddress") val userAddress: GooglePayCardInfoUserAddressDto
)
