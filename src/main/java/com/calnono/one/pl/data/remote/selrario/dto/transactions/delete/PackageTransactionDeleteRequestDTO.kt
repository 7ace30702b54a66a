/*
 * Delete request body: a list of batches, which may be null, plus the transactions to delete.
 */
package com.calnono.one.pl.data.remote.selrario.dto.transactions.delete

import androidx.annotation.Keep
import transfer.packages3.PackageDeleteBatch

@Keep
data class PackageTransactionDeleteRequestDTO(
    val batches: List<PackageDeleteBatch>?,
    val transactions: List<PackageTransactionDTO>,
)
