/*
 * Body answering a login challenge with user and trusted-device ids, certificate, token type and
 * authorization data.
 */
package com.calnono.one.pl.data.remote.login.dto.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Only authorizationId is nullable; Gson by default leaves it out of the JSON when it is null.
 */
@Keep
data class ConfirmChallengeRequestDTO(
    @c_2("authorizationId") val authorizationId: String?,
    @c_2("userId") val userId: Long,
    @c_2("trustedDeviceId") val trustedDeviceId: Long,
    @c_2("softwareTokenType") val softwareTokenType: String,
    @c_2("trustedDeviceCertificate") val trustedDeviceCertificate: String,
    @c_2("authorizationData") val authorizationData: String,
)
