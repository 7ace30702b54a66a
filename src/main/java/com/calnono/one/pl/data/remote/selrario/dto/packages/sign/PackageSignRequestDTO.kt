/*
 * Holds the fields of a package sign request; every field is non-null.
 */
package com.calnono.one.pl.data.remote.selrario.dto.packages.sign

import androidx.annotation.Keep

@Keep
data class PackageSignRequestDTO(
    val batchChallengeLoginId: Long,
    val options: String,
    val securityLevel: Int,
    val timestamp: Long
)
