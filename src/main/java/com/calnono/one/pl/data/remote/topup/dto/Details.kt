/*
 * Gson model nested in AccountType, holding an integer of account type options and a
 * TransactionMask.
 */
package com.calnono.one.pl.data.remote.topup.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Details(
    @SerializedName("accountTypeOptions")
    val accountTypeOptions: Int,
    @SerializedName("transactionMask")
    val transactionMask: TransactionMask
)
