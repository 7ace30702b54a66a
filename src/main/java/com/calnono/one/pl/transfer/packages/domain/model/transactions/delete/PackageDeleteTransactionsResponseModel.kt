/*
 * Wraps the list of per-key delete results as a single data value.
 */
package com.calnono.one.pl.transfer.packages.domain.model.transactions.delete

import androidx.annotation.Keep

@Keep
data class PackageDeleteTransactionsResponseModel(
    val transactionDeleteResults: List<PackageTransactionDeleteResultModel>
)
