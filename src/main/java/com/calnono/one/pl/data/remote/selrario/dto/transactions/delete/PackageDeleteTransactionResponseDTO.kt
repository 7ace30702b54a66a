/*
 * Carries the outcome of a package transaction delete: the affected batches and one delete result
 * per transaction.
 */
package com.calnono.one.pl.data.remote.selrario.dto.transactions.delete

import androidx.annotation.Keep

@Keep
data class PackageDeleteTransactionResponseDTO(
    val batches: List<PackageTransactionPackageBatcheDTO>,
    val transactionDeleteResults: List<PackageTransactionDeleteResultDTO>,
)
