/*
 * Carries view preferences: optional visibility and product order, plus a required portfolio list.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class ManagedPortfoliosViewUserPrefDTO(
    val isVisible: Boolean? = null,
    val portfolios: List<PortfolioUserPrefDTO>,
    val presentationOrderProducts: Int? = null,
)
