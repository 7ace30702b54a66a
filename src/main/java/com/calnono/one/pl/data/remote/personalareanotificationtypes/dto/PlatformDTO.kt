/*
 * Platform name and OS version, carried in both the settings request and the response.
 */
package com.calnono.one.pl.data.remote.personalareanotificationtypes.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class PlatformDTO(
    @c_2("name")
    val name: String,
    @c_2("osVersion")
    val osVersion: String
)
