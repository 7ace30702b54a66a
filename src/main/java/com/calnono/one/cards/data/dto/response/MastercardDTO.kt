/*
 * Response model for Mastercard-specific transaction data: a chargeback eligibility indicator and
 * the data entry mode.
 */
package com.calnono.one.cards.data.dto.response

import androidx.annotation.Keep

@Keep
data class MastercardDTO(
    val payPassChargebackEligibilityIndicator: String,
    val dataEntryMode: DataEntryModeMastercardDTO
)
