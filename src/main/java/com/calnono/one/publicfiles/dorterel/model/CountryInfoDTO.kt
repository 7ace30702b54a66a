/*
 * Describes one country entry read from JSON, with its currency, flags and BBAN length; @Keep
 * keeps its field names through shrinking for reflection-based parsing.
 */
package com.calnono.one.publicfiles.dorterel.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class CountryInfoDTO(
    val code: String,
    val name: String,
    val currency: String,
    @c_2("bbanLength") val bbanLenght: Int = 0,
    val sepa: Boolean = false,
    val nrb: Boolean = false,
    @c_2("fxpay") val fxPay: Boolean = false,
    val isAlphanumeric: Boolean = false,
    val enName: String? = null,
    @c_2("addressRequired") val addressRequired: Boolean = false
)
