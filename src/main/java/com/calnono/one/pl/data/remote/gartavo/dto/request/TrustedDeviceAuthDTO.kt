/*
 * Authentication block nested inside the software token registration request; all three fields,
 * including the device time, are sent as strings.
 */
package com.calnono.one.pl.data.remote.gartavo.dto.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TrustedDeviceAuthDTO(
    @SerializedName("appId")
    val appId: String,
    @SerializedName("parameters")
    val parameters: String,
    @SerializedName("deviceTime")
    val deviceTime: String
)
