/*
 * Pairs a package batch key with a stamp held as an Int, unlike the Long stamps on transactions.
 */
package com.calnono.one.pl.data.remote.selrario.dto.transactions.delete

import androidx.annotation.Keep
import com.calnono.one.pl.data.remote.selrario.dto.packages.PackageBatchKeyDTO

@Keep
data class PackageTransactionPackageBatcheDTO(
    val key: PackageBatchKeyDTO,
    val stamp: Int,
)
