/*
 * Gson model that pairs a trusted device with the application language and a numeric timestamp,
 * each under a JSON key of the same name.
 */
package com.calnono.one.pl.data.remote.gartavo.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class TrustedDeviceInfoDTO(
    @c_2("trustedDevice")
    val trustedDevice: TrustedDeviceDTO,
    @c_2("applicationLanguage")
    val applicationLanguage: String,
    @c_2("timestamp")
    val timestamp: Long
)
