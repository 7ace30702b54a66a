/*
 * Bundles view settings, separate visible and hidden balance totals, and portfolio items; each
 * property is nullable and defaults to null.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class UnmanagedPortfoliosDTO (

	val viewConfiguration : ViewConfigurationDTO? = null,
	val totalVisibleBalances : TotalBalancesDTO? = null,
	val totalHiddenBalances : TotalBalancesDTO? = null,
	val list : List<CustomerUnmanagedPortfolioItemDTO>? = null
)
