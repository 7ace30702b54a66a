/*
 * Holds one transaction's account, amount and posting details as Gson reads them, and only the
 * transactionAmount key differs from its property name.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
import java.math.BigDecimal

/**
 * postingDate stays a raw String, so nothing here parses or checks it as a date.
 */
@Keep
data class RecentTransactionDTO(
    @c_2("accountNo")
    val accountNo: String,
    @c_2("accountName")
    val accountName: String,
    @c_2("amount")
    val amount: BigDecimal,
    @c_2("currency")
    val currency: String,
    @c_2("postingDate")
    val postingDate: String,
    @c_2("transactionAmount")
    val transactionAmountDTO: TransactionAmountDTO,
    @c_2("key")
    val key: KeyDTO,
    @c_2("trustedExpired")
    val trustedExpired: Boolean,
)
