/*
 * Immutable send response holding batch key, challenge, security check and timestamp; only
 * packageTransactionHashData is nullable, so callers must check it.
 */
package com.calnono.one.pl.data.remote.selrario.dto.packages.send

import androidx.annotation.Keep
import com.calnono.one.pl.data.remote.selrario.dto.packages.PackageBatchKeyDTO

@Keep
data class PackageSendResponseDTO(
    val batchKey: PackageBatchKeyDTO,
    val challenge: String,
    val securityCheck: Int,
    val timestamp: Long,
    val packageTransactionHashData: PackageTransactionHashDataDTO?
)
