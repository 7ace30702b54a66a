/*
 * Records one moved transaction key with its timestamp and integer send-error value.
 */
package packages.move.model

import com.calnono.one.pl.transfer.packages.domain.model.transactions.PackageKeyModel

data class PackageMovedTransactionModel(
    val sendError: Int,
    val timestamp: Long,
    val transactionKey: PackageKeyModel
)
