package com.calnono.one.pl.data.remote.gartavo.dto

import androidx.annotation.Keep
import h5.c_2

@Keep
data class TrustedDeviceInfoDTO(
    @c_2("trustedDevice")
    val trustedDevice: TrustedDeviceDTO,
    @c_2("applicationLanguage")
    val applicationLanguage: String,
    @c_2("timestamp")
    val timestamp: Long
)
