/*
 * Groups fund contract preferences with a visibility flag and a presentation order; every field
 * defaults to null.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class InvestmentFundContractsViewUserPrefDTO(
    val investmentFundContracts: List<InvestmentFundContractUserPrefDTO>? = null,
    val isVisible: Boolean? = null,
    val presentationOrderProducts: Int? = null
)
