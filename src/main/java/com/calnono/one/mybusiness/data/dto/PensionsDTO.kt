/*
 * Pension summary: view settings, visible and hidden totals, contract counts and entries.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

/**
 * Each field defaults to null.
 */
@Keep
data class PensionsDTO(
    val viewConfiguration: ViewConfigurationDTO? = null,
    val totalVisibleBalances: PensionsTotalBalancesDTO? = null,
    val totalHiddenBalances: PensionsTotalBalancesDTO? = null,
    val totalContracts: PensionsTotalContractsDTO? = null,
    val list: List<PensionObjectDTO>? = null,
)
