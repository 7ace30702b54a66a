/*
 * Request payload pairing a batch name and requested batch state with a Long timestamp.
 */
package com.calnono.one.pl.data.remote.selrario.dto.packages.set

import androidx.annotation.Keep

@Keep
data class PackageSetRequestDTO(
    val timestamp: Long,
    val batchName: String,
    val batchState: PackageStateRequestDTO
)
