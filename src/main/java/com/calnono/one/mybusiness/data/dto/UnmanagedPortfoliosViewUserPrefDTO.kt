/*
 * Carries visibility, per-portfolio preference entries and display order; omitted arguments leave
 * them null.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class UnmanagedPortfoliosViewUserPrefDTO (

	val isVisible : Boolean? = null,
	val portfolios : List<PortfolioUserPrefDTO>? = null,
	val presentationOrderProducts : Int? = null
)
