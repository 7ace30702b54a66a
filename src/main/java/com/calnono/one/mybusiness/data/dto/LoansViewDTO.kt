/*
 * Pairs a loan list with its visibility flag and product presentation order.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class LoansViewDTO (
    val presentationOrderProducts: Int? = null,
    val loans: List<LoanDTO>? = null,
    val isVisible: Boolean? = null
)
