/*
 * Platform block of the device registration request: a platform name and an OS version string.
 */
package com.calnono.one.pl.data.remote.gartavo.dto.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class GartaVoPlatformDTO(
    @c_2("name")
    val name: String,
    @c_2("osVersion")
    val osVersion: String
)
