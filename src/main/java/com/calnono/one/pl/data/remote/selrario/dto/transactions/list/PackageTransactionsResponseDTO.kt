/*
 * Holds a relation identifier alongside a non-null list of transaction data entries.
 */
package com.calnono.one.pl.data.remote.selrario.dto.transactions.list

import androidx.annotation.Keep

@Keep
data class PackageTransactionsResponseDTO(
    val relationIdentifier: PackageRelationIdentifierDTO,
    val transactionData : List<PackageTransactionDataDTO>
)
