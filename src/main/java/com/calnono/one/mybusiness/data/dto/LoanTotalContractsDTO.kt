/*
 * Counts visible and hidden loan contracts, and each defaults to zero when not passed.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class LoanTotalContractsDTO(
    val totalVisibleContracts: Int? = 0,
    val totalHiddenContracts: Int? = 0
)
