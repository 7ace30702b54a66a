/*
 * Visible and hidden pension contract counts.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

/**
 * Both counts default to zero rather than null.
 */
@Keep
data class PensionsTotalContractsDTO(
    val totalVisibleContracts: Int? = 0,
    val totalHiddenContracts: Int? = 0,
)
