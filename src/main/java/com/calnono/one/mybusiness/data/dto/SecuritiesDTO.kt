/*
 * Holds securities totals, contract counts, view settings and entries; every field defaults to
 * null.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class SecuritiesDTO(
    val viewConfiguration: ViewConfigurationDTO? = null,
    val totalHiddenBalances: SecurityTotalBalancesDTO? = null,
    val totalVisibleBalances: SecurityTotalBalancesDTO? = null,
    val totalContracts: SecurityTotalContractsDTO? = null,
    val list: List<SecurityObjectDTO>? = null
)
