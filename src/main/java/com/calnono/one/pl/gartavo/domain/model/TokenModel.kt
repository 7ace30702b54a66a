/*
 * Describes one token; state, try counters and timestamp are required, while device link, key,
 * type and usage statistics may be null.
 */
package com.calnono.one.pl.gartavo.domain.model

import java.io.Serializable

data class TokenModel(
    val id: Long,
    val state: String,
    val badTriesCount: Int,
    val triesAllowed: Int,
    val timestamp: Long,
    val trustedDeviceId: Long?,
    val name: String?,
    val key: String?,
    val type: String?,
    val dateOfLastStatusChange: String?,
    val properUseCount: Int?,
    val badUseCount: Int?,
    val dateOfLastProperUse: String?,
    val dateOfLasBadUse: String?
) : Serializable
