/*
 * Counts visible and hidden investment contracts, each defaulting to zero when not passed.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class InvestmentTotalContractsDTO(
    val totalVisibleContracts: Int? = 0,
    val totalHiddenContracts: Int? = 0
)
