/*
 * Aggregates one insurance view: configuration, separate totals for visible and hidden balances,
 * contract totals and the item list, each possibly null.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class InsurancesDTO(
    val viewConfiguration: ViewConfigurationDTO? = null,
    val totalVisibleBalances: InsurancesTotalBalancesDTO? = null,
    val totalHiddenBalances: InsurancesTotalBalancesDTO? = null,
    val totalContracts: InsurancesTotalContractsDTO? = null,
    val list: List<InvestmentInsurancesObjectDTO>? = null
)
