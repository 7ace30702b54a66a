/*
 * Describes one authorization challenge; every field but authorizationId is nullable, so readers
 * must handle absent values.
 */
package com.calnono.one.pl.data.remote.oap.dto

import androidx.annotation.Keep

@Keep
data class OapChallengesDTO(
    val authorizationId: String,
    val description: String?,
    val challenge: String?,
    val softwareTokenKeys: List<ObbeLioDTO>?,
    val expirationTime: String?,
    val status: String?
)
