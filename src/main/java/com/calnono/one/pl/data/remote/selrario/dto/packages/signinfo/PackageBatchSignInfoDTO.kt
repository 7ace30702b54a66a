/*
 * Holds sign info for a batch: totals for the requested operation, optional per-operation counts,
 * a total transaction count and whether high authorisation is required.
 */
package com.calnono.one.pl.data.remote.selrario.dto.packages.signinfo

import androidx.annotation.Keep
import com.calnono.one.pl.data.remote.selrario.dto.packages.PackageBatchKeyDTO

@Keep
data class PackageBatchSignInfoDTO(
    val batchKey: PackageBatchKeyDTO,
    val batchSignInfoForOperation: PackageBatchSignInfoForOperationDTO,
    val batchSignInfoForOperationList: PackageBatchSignInfoForOperationListDTO?,
    val transactionCountTotal: Int,
    val highAuthorisationRequired: Boolean
)
