/*
 * Wraps one optional currency table number for a transaction amount.
 */
package com.calnono.one.pl.data.remote.selrario.dto.transactions.list

import androidx.annotation.Keep

@Keep
data class PackageTransactionAmountDataDTO(
    val currencyTableNo: String?
)
