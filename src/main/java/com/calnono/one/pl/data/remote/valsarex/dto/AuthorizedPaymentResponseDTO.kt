/*
 * Gson response with a numeric authorizationId and its expirationTime, kept as an unparsed string.
 */
package com.calnono.one.pl.data.remote.valsarex.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class AuthorizedPaymentResponseDTO(
    @c_2("authorizationId")
    val authorizationId: Int,
    @c_2("expirationTime")
    val expirationTime: String,
)
