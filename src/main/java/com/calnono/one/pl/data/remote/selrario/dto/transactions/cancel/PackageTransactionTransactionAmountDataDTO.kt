/*
 * Immutable amount pair of an integer baseAmount and a string table number.
 */
package com.calnono.one.pl.data.remote.selrario.dto.transactions.cancel

import androidx.annotation.Keep

@Keep
data class PackageTransactionTransactionAmountDataDTO(
    val baseAmount: Int,
    val currencyTableNo: String
)
