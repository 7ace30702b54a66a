/*
 * Holds a credit-side account reference; only the account number and name are non-null, and the
 * branch defaults to null.
 */
package com.calnono.one.pl.data.remote.common.dto

import androidx.annotation.Keep

@Keep
data class CreditAccountDataDTO(
    val accountNo: String,
    val accountSequenceNumber: Int?,
    val accountType: Int?,
    val accountName: String,
    val branchId: Int? = null
)
