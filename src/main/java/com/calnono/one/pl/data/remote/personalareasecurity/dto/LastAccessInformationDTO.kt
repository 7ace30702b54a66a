/*
 * Carries login and failed-login counts, their latest timestamps as nullable strings, and an
 * active-alias flag.
 */
package com.calnono.one.pl.data.remote.personalareasecurity.dto

import androidx.annotation.Keep

@Keep
data class LastAccessInformationDTO(
    val noOfLogins: Int,
    val noOfBadLoginAttempts: Int,
    val lastLogin: String?,
    val lastBadLoginAttempt: String?,
    val hasActiveAlias: Boolean
)
