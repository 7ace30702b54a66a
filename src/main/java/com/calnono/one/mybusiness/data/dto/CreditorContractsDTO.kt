/*
 * Groups creditor contracts with view settings and totals, keeping visible and hidden balances
 * separate.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class CreditorContractsDTO(
    val viewConfiguration: ViewConfigurationDTO? = null,
    val totalVisibleBalances: TotalBalancesDTO? = null,
    val totalHiddenBalances: TotalBalancesDTO? = null,
    val totalContracts: CreditorTotalContractsDTO? = null,
    val list: List<CreditorContractDTO>? = null
)
