/*
 * Pairs a nullable id and a nullable date string into one transaction key.
 */
package com.calnono.one.pl.data.remote.selrario.dto.transactions.list

import androidx.annotation.Keep

@Keep
data class PackageTransactionKeyDTO(
    val id: Long?,
    val date: String?
)
