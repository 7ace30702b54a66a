/*
 * Pairs a package key with an integer result, a Long stamp and a state string, and checks none of
 * them here.
 */
package com.calnono.one.pl.transfer.packages.domain.model.transactions.delete

import androidx.annotation.Keep
import com.calnono.one.pl.transfer.packages.domain.model.transactions.PackageKeyModel

@Keep
data class PackageTransactionDeleteResultModel(
    val key: PackageKeyModel,
    val result: Int,
    val stamp: Long,
    val state: String
)
