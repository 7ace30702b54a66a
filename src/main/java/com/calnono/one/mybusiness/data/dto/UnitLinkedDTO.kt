/*
 * Combines view configuration, visible and hidden balance totals, and an item list; every property
 * defaults to null.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class UnitLinkedDTO(
    val viewConfiguration: ViewConfigurationDTO? = null,
    val totalVisibleBalances: TotalBalancesDTO? = null,
    val totalHiddenBalances: TotalBalancesDTO? = null,
    val list: List<CustomerUnitLinkedItemDTO>? = null
)
