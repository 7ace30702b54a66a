/*
 * Gson maps a JSON response with "type" and "value" keys onto two strings.
 */
package com.calnono.one.pl.data.remote.blik.dto.hce

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class BlikGetHceCertificatesResponseDto(
    @c_2("type") val type: String,
    @c_2("value") val value: String
)
