/*
 * Pairs a CustomerLoanDTO with its BankDTO, and either of them may be null.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class LoanObjectDTO(
    val loan: CustomerLoanDTO? = null,
    val bank: BankDTO? = null,
)
