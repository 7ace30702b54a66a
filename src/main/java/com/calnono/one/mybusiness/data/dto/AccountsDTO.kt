/*
 * Carries an account list, its view configuration, a contract total, and visible and hidden
 * balance totals, all nullable.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class AccountsDTO(
    val viewConfiguration: ViewConfigurationDTO? = null,
    val totalContracts: TotalContractDTO? = null,
    val totalVisibleBalances: TotalBalancesDTO? = null,
    val totalHiddenBalances: TotalBalancesDTO? = null,
    val list: List<AccountObjectDTO>? = null,
)
