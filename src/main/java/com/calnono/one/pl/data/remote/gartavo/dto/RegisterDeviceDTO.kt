/*
 * Holds a trusted-device registration reply parsed by Gson from JSON: device state, ids, timestamp
 * and an IVR code.
 */
package com.calnono.one.pl.data.remote.gartavo.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * The JSON key ivrCode fills ivrInputCode, and the confirmation methods and server time may be
 * null.
 */
@Keep
data class RegisterDeviceDTO(
    @c_2("trustedDeviceState") val trustedDeviceState: String,
    @c_2("trustedDeviceId") val trustedDeviceId: Long,
    @c_2("userId") val userId: Long,
    @c_2("trustedDeviceTimestamp") val trustedDeviceTimestamp: Long,
    @c_2("ivrCode") val ivrInputCode: String,
    @c_2("availableConfirmationMethods") val availableConfirmationMethods: List<String>?,
    @c_2("serverTime") val serverTime: String?
)
