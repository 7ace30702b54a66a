/*
 * Counts of visible and hidden insurance contracts, each defaulting to zero.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class InsurancesTotalContractsDTO(
    val totalVisibleContracts: Int? = 0,
    val totalHiddenContracts: Int? = 0
)
