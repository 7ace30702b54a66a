/*
 * Carries four Visa clearing entry-mode codes as non-null strings, and data class equality
 * compares all four.
 */
package com.calnono.one.cards.data.dto.response

import androidx.annotation.Keep

@Keep
data class DataEntryModeClearingVisaDTO(
    val entryModeCode: String,
    val cardholderIdMethodCode: String,
    val subsequentPaymentsCode: String,
    val posTerminalCapabilityCode: String
)
