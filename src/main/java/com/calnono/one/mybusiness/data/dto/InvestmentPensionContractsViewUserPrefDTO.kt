/*
 * Holds pension contract preferences with a visibility flag and presentation order, every field
 * defaulting to null.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class InvestmentPensionContractsViewUserPrefDTO(
    val investmentPensionContracts: List<InvestmentPensionContractUserPrefDTO>? = null,
    val isVisible: Boolean? = null,
    val presentationOrderProducts: Int? = null
)
