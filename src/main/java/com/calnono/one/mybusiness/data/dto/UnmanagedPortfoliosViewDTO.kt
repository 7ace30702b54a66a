/*
 * Holds display order, portfolio entries and a visibility flag; fields left unset stay null.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class UnmanagedPortfoliosViewDTO (

	val presentationOrderProducts : Int? = null,
	val portfolios : List<PortfolioDTO>? = null,
	val isVisible : Boolean? = null
)
