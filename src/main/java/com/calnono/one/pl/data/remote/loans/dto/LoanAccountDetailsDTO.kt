/*
 * Gson fills this class from a loan account's details JSON. The interest and amount fields are
 * nested objects that Gson reads into their own DTO types.
 */
package com.calnono.one.pl.data.remote.loans.dto

import androidx.annotation.Keep
import com.calnono.one.pl.data.remote.pg.dto.PolandAmountDTO
import com.google.gson.annotations.SerializedName as c_2

/**
 * Only nextInstallmentDate may be null. Both dates stay raw strings and are not parsed.
 */
@Keep
data class LoanAccountDetailsDTO(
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
    val excessPaymentFlag: Boolean,
)
