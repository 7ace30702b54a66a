/*
 * Pre-login device info request carrying only the trusted device app id.
 */
package com.calnono.one.pl.data.remote.login.dto.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class DeviceInfoRequestBeforeLoginDTO(
    @c_2("trustedDeviceAppId") val trustedDeviceAppId: String,
)
