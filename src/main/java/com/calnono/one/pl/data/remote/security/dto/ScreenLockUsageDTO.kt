/*
 * Holds one Gson-serialized flag telling whether the device uses a screen lock.
 */
package com.calnono.one.pl.data.remote.security.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ScreenLockUsageDTO(
    @SerializedName("isDeviceUsingScreenLock")
    val isDeviceUsingScreenLock: Boolean
)
