/*
 * Immutable package send request; only options is nullable, and @Keep keeps shrinking tools from
 * removing it.
 */
package com.calnono.one.pl.data.remote.selrario.dto.packages.send

import androidx.annotation.Keep

@Keep
data class PackageSendRequestDTO(
    val batchChallengeLoginId: Long,
    val options: PackageOptionsDTO?,
    val securityLevel: Int,
    val timestamp: Long
)
