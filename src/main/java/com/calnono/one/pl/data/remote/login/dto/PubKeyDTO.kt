/*
 * Public key as modulus and exponent strings, left undecoded here.
 */
package com.calnono.one.pl.data.remote.login.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PubKeyDTO(
    @SerializedName("modulus")
    val modulus: String,
    @SerializedName("exponent")
    val exponent: String
)
