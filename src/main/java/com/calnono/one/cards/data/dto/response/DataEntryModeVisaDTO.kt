/*
 * Pairs the Visa card data input capability code with the entry mode code.
 */
package com.calnono.one.cards.data.dto.response

import androidx.annotation.Keep

@Keep
data class DataEntryModeVisaDTO(
    val cardDataInputCapabilityCode: String, val entryModeCode: String
)
