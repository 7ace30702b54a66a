/*
 * Holds four required, non-null values tying authorization data to one trusted device.
 */
package com.calnono.one.pl.data.remote.oap.dto

import androidx.annotation.Keep

@Keep
data class OapConfirmChallengeDTO(
    val softwareTokenType: String,
    val trustedDeviceCertificate: String,
    val authorizationData: String,
    val trustedDeviceId: Long
)
