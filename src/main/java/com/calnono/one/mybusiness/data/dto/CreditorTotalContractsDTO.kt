/*
 * Holds counts of visible and hidden contracts, each defaulting to zero but nullable.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class CreditorTotalContractsDTO(
    val totalVisibleContracts: Int? = 0,
    val totalHiddenContracts: Int? = 0
)
