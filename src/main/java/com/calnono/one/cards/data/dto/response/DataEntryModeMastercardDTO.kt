/*
 * Carries eleven non-null Mastercard entry-mode strings: eight codes, a product name, and
 * descriptions paired with the terminal type and service code.
 */
package com.calnono.one.cards.data.dto.response

import androidx.annotation.Keep

@Keep
data class DataEntryModeMastercardDTO(
    val cardDataInputModeCode: String,
    val cardDataInputCapabilityCode: String,
    val cardPresenceCode: String,
    val cardholderPresenceCode: String,
    val cardholderIdMethodCode: String,
    val terminalTypeCode: String,
    val terminalTypeDescription: String,
    val eCommerceSecurityLevelCode: String,
    val productName: String,
    val serviceCodeTransactionCardCode: String,
    val serviceCodeTransactionCardDescription: String
)
