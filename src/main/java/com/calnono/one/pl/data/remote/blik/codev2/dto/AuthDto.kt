/*
 * Pairs a required label with a required type string.
 */
package com.calnono.one.pl.data.remote.blik.codev2.dto

import androidx.annotation.Keep

@Keep
data class AuthDto(
    val label: String,
    val type: String
)
