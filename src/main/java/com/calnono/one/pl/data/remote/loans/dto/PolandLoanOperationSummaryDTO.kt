/*
 * Holds debit and credit revenue totals with their currency code, using BigDecimal so the amounts
 * stay exact.
 */
package com.calnono.one.pl.data.remote.loans.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
import java.math.BigDecimal

@Keep
data class PolandLoanOperationSummaryDTO(
    @c_2("revenuesDebit")   val revenuesDebit: BigDecimal,
    @c_2("revenuesCredit")  val revenuesCredit: BigDecimal,
    @c_2("currencyCode")    val currencyCode: String
)
