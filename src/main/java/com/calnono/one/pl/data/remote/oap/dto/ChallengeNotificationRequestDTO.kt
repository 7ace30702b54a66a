/*
 * Holds a challenge notification request; softwareTokenType defaults to null, so callers may omit
 * it.
 */
package com.calnono.one.pl.data.remote.oap.dto

import androidx.annotation.Keep

@Keep
data class ChallengeNotificationRequestDTO(
    val notificationSchemaId: Int,
    val language: String,
    val variables: List<String>,
    val challenge: String,
    val softwareTokenType: String? = null
)
