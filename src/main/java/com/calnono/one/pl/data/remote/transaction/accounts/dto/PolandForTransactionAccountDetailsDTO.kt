/*
 * Holds the two numeric details, accountType and sequenceNumber, attached to a transaction
 * account.
 */
package com.calnono.one.pl.data.remote.transaction.accounts.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class PolandForTransactionAccountDetailsDTO(
    @c_2("accountType") val accountType: Int,
    @c_2("sequenceNumber") val sequenceNumber: Int
)
