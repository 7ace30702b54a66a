/*
 * Holds a user's loan preferences: visibility, per-loan preferences and product presentation
 * order.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class LoansViewUserPrefDTO (
    val isVisible: Boolean? = null,
    val loans: List<LoanUserPrefDTO>? = null,
    val presentationOrderProducts: Int? = null
)
