/*
 * Holds one loan account's details as read by Gson: its type, interest terms, credit limit and
 * repayment dates, with money nested as PolandAmountDTO.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Dates stay unparsed strings; only nextInstallmentDate is declared nullable.
 */
@Keep
data class LoanAccountDetailsDTO(
    @c_2("loanType")
    val loanType: LoanTypeDTO,
    @c_2("creditTypeName")
    val creditTypeName: String,
    @c_2("interest")
    val interest: LoanInterestDTO,
    @c_2("grantedCreditLimit")
    val grantedCreditLimit: PolandAmountDTO,
    @c_2("finalRepaymentDate")
    val finalRepaymentDate: String,
    @c_2("nextInstallmentDate")
    val nextInstallmentDate: String?,
    @c_2("excessPaymentAmount")
    val excessPaymentAmount: PolandAmountDTO,
    @c_2("excessPaymentFlag")
    val excessPaymentFlag: Boolean
)
