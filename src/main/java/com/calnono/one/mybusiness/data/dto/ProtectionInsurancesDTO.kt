/*
 * Bundles view configuration, contract totals and an item list; each is null unless supplied.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class ProtectionInsurancesDTO(
    val viewConfiguration: ViewConfigurationDTO? = null,
    val totalContracts: InsurancesTotalContractsDTO? = null,
    val list: List<ProtectionInsurancesItemDTO>? = null
)
