/*
 * Wraps a single optional portfolio id, null when not provided.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class InsurancePortfolioDTO(
    val portfolioId: String? = null
)
