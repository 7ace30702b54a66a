/*
 * Holds a platform name and OS version; the JSON key "name" fills the property
 * defaultAuthorizationType.
 */
package com.calnono.one.pl.data.remote.gartavo.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class PlatformInfoDTO(
    @c_2("name")
    val defaultAuthorizationType: String,
    @c_2("osVersion")
    val osVersion: String
)
