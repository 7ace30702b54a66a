/*
 * Holds a debit-side account reference; only the account number is non-null.
 */
package com.calnono.one.pl.data.remote.common.dto

import androidx.annotation.Keep

@Keep
data class DebitAccountDataDTO(
    val accountNo: String,
    val accountName: String?,
    val accountSequenceNumber: Int?,
    val accountType: Int?
)
