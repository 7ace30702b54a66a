/*
 * Holds a package sign response; only transactionHashData may be null, so readers must handle its
 * absence.
 */
package com.calnono.one.pl.data.remote.selrario.dto.packages.sign

import androidx.annotation.Keep
import com.calnono.one.pl.data.remote.selrario.dto.packages.PackageBatchKeyDTO

@Keep
data class PackageSignResponseDTO(
    val batchKey: PackageBatchKeyDTO,
    val challenge: String,
    val securityCheck: Int,
    val timestamp: Long,
    val transactionHashData: PackageTransactionHashDataDTO?
)
