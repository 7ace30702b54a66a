/*
 * Parses the server's reply to a notification change: the device, a timestamp and the miniEnabled
 * flag.
 */
package com.calnono.one.pl.data.remote.personalareanotificationtypes.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class SetNotificationResponseDTO(
    @c_2("device")
    val device: DeviceDTO,
    @c_2("timestamp")
    val timestamp: Long,
    @c_2("miniEnabled")
    val miniEnabled: Boolean,
)
