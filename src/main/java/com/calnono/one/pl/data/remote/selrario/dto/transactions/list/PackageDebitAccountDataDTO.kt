/*
 * Immutable record of debit account details: the sequence number and type are Int, and the other
 * fields are non-null strings.
 */
package com.calnono.one.pl.data.remote.selrario.dto.transactions.list

import androidx.annotation.Keep

@Keep
data class PackageDebitAccountDataDTO(
    val accountName: String,
    val accountNo: String,
    val accountSequenceNumber: Int,
    val accountType: Int,
    val branchId: String,
    val branchName: String,
    val payerName: String
)
