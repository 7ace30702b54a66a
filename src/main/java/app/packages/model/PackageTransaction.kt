/*
 * Pairs one transaction's id and date with a Long stamp and its state.
 */
package app.packages.model

import com.calnono.one.pl.transfer.packages.domain.model.transactions.TransactionStateModel

data class PackageTransaction(
    val key: TransactionDate,
    val stamp: Long,
    val state: TransactionStateModel
)
