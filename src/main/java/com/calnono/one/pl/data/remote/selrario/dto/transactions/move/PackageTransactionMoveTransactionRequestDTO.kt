/*
 * Request body for a transaction move: one batch key, a timestamp, and each transaction key with
 * its own timestamp.
 */
package com.calnono.one.pl.data.remote.selrario.dto.transactions.move

import androidx.annotation.Keep
import com.calnono.one.pl.data.remote.selrario.dto.packages.PackageRequestBatchKeyDTO

@Keep
data class PackageTransactionMoveTransactionRequestDTO(
    val batchKey: PackageRequestBatchKeyDTO,
    val timestamp: Long,
    val transactionKeyWithStamps: List<PackageTransactionKeyWithStampDTO>,
)
