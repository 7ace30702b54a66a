/*
 * Groups managed-portfolio view settings, visible and hidden balance totals and portfolio items,
 * and any field may be null.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class ManagedPortfoliosDTO (
    val viewConfiguration: ViewConfigurationDTO? = null,
    val totalVisibleBalances: TotalBalancesDTO? = null,
    val totalHiddenBalances: TotalBalancesDTO? = null,
    val list: List<CustomerManagedPortfolioItemDTO>? = null
)
