/*
 * Pairs a transaction key with its own timestamp, held as a Long.
 */
package packages.move.model

import com.calnono.one.pl.transfer.packages.domain.model.transactions.PackageKeyModel

data class PackageTransactionKeyWithStampModel(
    val transactionKey: PackageKeyModel,
    val trnTimestamp: Long
)
