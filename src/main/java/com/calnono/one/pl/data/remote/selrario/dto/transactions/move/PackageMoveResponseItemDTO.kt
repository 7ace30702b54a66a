/*
 * Carries one move result: batch keys and timestamps, moved transactions, and the login-owner
 * relation.
 */
package com.calnono.one.pl.data.remote.selrario.dto.transactions.move

import androidx.annotation.Keep
import com.calnono.one.pl.data.remote.selrario.dto.packages.PackageBatchKeyDTO

@Keep
data class PackageMoveResponseItemDTO(
    val batchKeys: List<PackageBatchKeyDTO>,
    val batchTimestamps: List<Long>,
    val movedTransactions: List<PackageMovedTransactionDTO>,
    val relationIdentifier: PackageRelationIdentifierDTO,
)
