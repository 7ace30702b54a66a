/*
 * Wraps a nullable list of TransactionDto, so callers must handle null as well as an empty list.
 */
package com.calnono.one.pl.data.remote.blik.codev2.dto

import androidx.annotation.Keep

@Keep
data class TransactionsPendingDto(
    val transactions: List<TransactionDto>?
)
