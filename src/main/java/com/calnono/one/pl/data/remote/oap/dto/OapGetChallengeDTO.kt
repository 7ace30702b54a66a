/*
 * Holds a challenge string, an optional calculation time and a high-security flag.
 */
package com.calnono.one.pl.data.remote.oap.dto

import androidx.annotation.Keep

@Keep
data class OapGetChallengeDTO(
    val challenge: String,
    val challengeCalculationTime: String?,
    val highSecurityRequired: Boolean
)
