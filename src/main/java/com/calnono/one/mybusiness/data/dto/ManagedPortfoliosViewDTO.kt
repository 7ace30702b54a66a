/*
 * Pairs a portfolio list with its visibility flag and product presentation order, all optional.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class ManagedPortfoliosViewDTO (
    val presentationOrderProducts: Int? = null,
    val portfolios: List<PortfolioDTO>? = null,
    val isVisible: Boolean? = null
)
