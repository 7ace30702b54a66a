/*
 * Groups a deposits response: view configuration, separate totals for visible and hidden balances,
 * contract counts and the deposit list, each nullable and null by default.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class DepositsDTO(
    val viewConfiguration: ViewConfigurationDTO? = null,
    val totalVisibleBalances: DepositsTotalBalancesDTO? = null,
    val totalHiddenBalances: DepositsTotalBalancesDTO? = null,
    val totalContracts: DepositsTotalContractsDTO? = null,
    val list: List<DepositObjectDTO>? = null
)
