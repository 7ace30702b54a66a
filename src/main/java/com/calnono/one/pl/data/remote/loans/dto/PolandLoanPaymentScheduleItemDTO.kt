/*
 * One schedule row: the payment amount split into principal and interest, plus the balance that
 * remains after it.
 */
package com.calnono.one.pl.data.remote.loans.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
import java.math.BigDecimal

/**
 * The date stays as the raw JSON string and is not parsed here.
 */
@Keep
data class PolandLoanPaymentScheduleItemDTO(
    @c_2("date") val date: String,
    @c_2("amount") val amount: BigDecimal,
    @c_2("principalAmount") val principalAmount: BigDecimal,
    @c_2("interestAmount") val interestAmount: BigDecimal,
    @c_2("balanceAfterPayment") val balanceAfterPayment: BigDecimal
)
