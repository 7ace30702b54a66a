/*
 * Counts visible and hidden contracts as non-null ints, each defaulting to 0.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class DepositsTotalContractsDTO(
    val totalVisibleContracts: Int = 0,
    val totalHiddenContracts: Int = 0
)
