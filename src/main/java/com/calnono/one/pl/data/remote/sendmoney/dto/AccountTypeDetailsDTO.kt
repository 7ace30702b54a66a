/*
 * Details for an account type: options held as an exact BigDecimal, and a mask typed as the
 * AccountDetailsTransactionMask enum rather than a string.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

@Keep
data class AccountTypeDetailsDTO(
    @SerializedName("accountTypeOptions")
    val accountTypeOptions: BigDecimal,
    @SerializedName("transactionMask")
    val transactionMask: AccountDetailsTransactionMask
)
