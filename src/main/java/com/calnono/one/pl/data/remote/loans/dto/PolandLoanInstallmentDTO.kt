/*
 * Holds one loan schedule row: interest and principal balance are BigDecimal for exact decimals,
 * while the date and total payment stay strings.
 */
package com.calnono.one.pl.data.remote.loans.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
import java.math.BigDecimal

@Keep
data class PolandLoanInstallmentDTO(
    @c_2("interestPayment")
    val interestPayment: BigDecimal,
    @c_2("paymentDate")
    val paymentDate: String,
    @c_2("principalBalance")
    val principalBalance: BigDecimal,
    @c_2("totalPayment")
    val totalPayment: String
)
