package com.calnono.one.pl.data.remote.login.dto.request

import androidx.annotation.Keep
import h5.c_2

/**
 * Carries one required trustedDeviceAppId string and no user identifier.
 */
@Keep
data class DeviceInfoRequestBeforeLoginDTO(
    @c_2("trustedDeviceAppId") val trustedDeviceAppId: String,
)
