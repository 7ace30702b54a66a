/*
 * Immutable transaction hash details; every field is nullable, so callers must handle any of them
 * being missing.
 */
package com.calnono.one.pl.data.remote.selrario.dto.packages.send

import androidx.annotation.Keep

@Keep
data class PackageTransactionHashDataDTO(
    val transactionHash: String?,
    val transactionHashEncoding: Int?,
    val transactionHashTimestamp: String?,
    val transactionHashVariant: Int?
)
