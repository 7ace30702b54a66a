/*
 * Pairs one customer investment fund with its bank, both nullable.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class InvestmentFundsObjectDTO(
    val investmentFund: CustomerInvestmentFundsDTO? = null,
    val bank: BankDTO? = null
)
