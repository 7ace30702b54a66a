/*
 * Wraps one nullable flag, so the request can leave high security unspecified.
 */
package com.calnono.one.pl.data.remote.oap.dto

import androidx.annotation.Keep

@Keep
data class OapGetChallengeRequestDTO(val highSecurityRequired: Boolean?)
