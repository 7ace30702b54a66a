/*
 * Names one transaction for deletion by its date key, paired with a long stamp value.
 */
package com.calnono.one.pl.data.remote.selrario.dto.transactions.delete

import androidx.annotation.Keep
import com.calnono.one.pl.data.remote.selrario.dto.transactions.PackageTransactionDateDTO

@Keep
data class PackageTransactionDTO(
    val key: PackageTransactionDateDTO,
    val stamp: Long,
)
