package com.calnono.one.pl.data.remote.blik.dto.hce

import androidx.annotation.Keep
import h5.c_2

@Keep
data class BlikGetHceCertificatesResponseDto(
    @c_2("type") val type: String,
    @c_2("value") val value: String
)
