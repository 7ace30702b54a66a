/*
 * Request body for confirming a package, holding a timestamp and an optional security level.
 */
package com.calnono.one.pl.data.remote.selrario.dto.packages.confirm

import androidx.annotation.Keep

@Keep
data class PackageConfirmRequestDTO(
    val timestamp: Long,
    val batchConfirmSecurityLevel: Int?
)
