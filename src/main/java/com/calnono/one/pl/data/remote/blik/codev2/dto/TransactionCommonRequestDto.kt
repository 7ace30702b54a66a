/*
 * Pairs a transaction's date, held as a string, with its Long id in one immutable value.
 */
package com.calnono.one.pl.data.remote.blik.codev2.dto

import androidx.annotation.Keep

@Keep
data class TransactionCommonRequestDto(
    val trnDate: String,
    val trnId: Long
)
