/*
 * Holds credit-card repayment data: every field is nullable, so Gson leaves it null when its JSON
 * key is absent; amounts use PolandAmountDTO and dates stay raw strings.
 */
package com.calnono.one.pl.data.remote.pg.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class CreditCardAccountDetails(
    @c_2("interestRate")
    val interestRate: Double?,
    @c_2("interestForPreviousPeriod")
    val interestForPreviousPeriod: PolandAmountDTO?,
    @c_2("outstandingMinimumDueAmount")
    val outstandingMinimumDueAmount: PolandAmountDTO?,
    @c_2("currentMinimumDueAmount")
    val currentMinimumDueAmount: PolandAmountDTO?,
    @c_2("minimumRepaymentAmount")
    val minimumRepaymentAmount: PolandAmountDTO?,
    @c_2("totalRepaymentAmount")
    val totalRepaymentAmount: PolandAmountDTO?,
    @c_2("lastStatementDate")
    val lastStatementDate: String?,
    @c_2("nextStatementDate")
    val nextStatementDate: String?,
    @c_2("paymentDate")
    val paymentDate: String?
)
