/*
 * Top-level device registration request that Gson writes as one JSON object. Key material, device
 * parameters, device time, certificate, app id and language travel as plain strings. Push settings
 * and platform are nested objects built from their own DTOs.
 */
package com.calnono.one.pl.data.remote.gartavo.dto.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class RegisterDeviceRequestDTO(
    @c_2("transportKey")
    val transportKey: String,
    @c_2("deviceParameters")
    val deviceParameters: String,
    @c_2("deviceTime")
    val deviceTime: String,
    @c_2("certificate")
    val certificate: String,
    @c_2("appId")
    val appId: String,
    @c_2("pushDefinition")
    val pushDefinition: GartaVoPushDefinitionDTO,
    @c_2("platform")
    val platform: GartaVoPlatformDTO,
    @c_2("applicationLanguage")
    val applicationLanguage: String
)
