/*
 * Result of deleting one transaction: its date key, an integer result code, a stamp and the
 * transaction state that follows.
 */
package com.calnono.one.pl.data.remote.selrario.dto.transactions.delete

import androidx.annotation.Keep
import com.calnono.one.pl.data.remote.transaction.domestic.dto.TransactionState
import com.calnono.one.pl.data.remote.selrario.dto.transactions.PackageTransactionDateDTO

@Keep
data class PackageTransactionDeleteResultDTO(
    val key: PackageTransactionDateDTO,
    val result: Int,
    val stamp: Long,
    val state: TransactionState,
)
