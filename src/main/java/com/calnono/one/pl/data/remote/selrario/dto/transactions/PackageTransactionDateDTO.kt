/*
 * Pairs a transaction id with its date, which is kept as an unparsed string.
 */
package com.calnono.one.pl.data.remote.selrario.dto.transactions

import androidx.annotation.Keep

@Keep
data class PackageTransactionDateDTO(
    val id: Long,
    val date: String
)
