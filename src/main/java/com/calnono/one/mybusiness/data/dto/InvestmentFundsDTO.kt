/*
 * Gathers investment fund data: view configuration, visible and hidden balance totals, contract
 * totals and the list of fund entries, all nullable.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class InvestmentFundsDTO(
    val viewConfiguration: ViewConfigurationDTO? = null,
    val totalVisibleBalances: InvestmentTotalBalancesDTO? = null,
    val totalHiddenBalances: InvestmentTotalBalancesDTO? = null,
    val totalContracts: InvestmentTotalContractsDTO? = null,
    val list: List<InvestmentFundsObjectDTO>? = null
)
