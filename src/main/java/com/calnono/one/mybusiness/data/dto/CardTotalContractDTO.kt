/*
 * Counts visible and hidden cards, both overall and for each credit, debit and prepaid type.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

/**
 * Each count defaults to 0 but stays nullable, so callers must still handle null.
 */
@Keep
data class CardTotalContractDTO(
    val totalVisibleCards: Int? = 0,
    val totalHiddenCards: Int? = 0,
    val totalVisibleCreditCards: Int? = 0,
    val totalHiddenCreditCards: Int? = 0,
    val totalVisibleDebitCards: Int? = 0,
    val totalHiddenDebitCards: Int? = 0,
    val totalVisiblePrepaidCards: Int? = 0,
    val totalHiddenPrepaidCards: Int? = 0
)
