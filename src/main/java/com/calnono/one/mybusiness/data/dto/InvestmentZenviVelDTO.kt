/*
 * Holds investment funds with a visibility flag and presentation order, all defaulting to null.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class InvestmentZenviVelDTO(
    val presentationOrderProducts: Int? = null,
    val isVisible: Boolean? = null,
    val investmentFunds: List<InvestmentFundDTO>? = null
)
