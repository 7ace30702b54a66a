/*
 * Groups loan view settings, visible and hidden balance totals, contract totals and the loan list.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

/**
 * Every field is nullable and defaults to null when it is absent.
 */
@Keep
data class LoansDTO (
    val viewConfiguration: ViewConfigurationDTO? = null,
    val totalVisibleBalances: TotalLoansBalanceDTO? = null,
    val totalHiddenBalances: TotalLoansBalanceDTO? = null,
    val totalContracts: LoanTotalContractsDTO? = null,
    val list: List<LoanObjectDTO>? = null
)
