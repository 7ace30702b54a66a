/*
 * Groups six Mastercard authorization entry-mode codes as non-null strings, and as a data class
 * compares them all by value.
 */
package com.calnono.one.cards.data.dto.response

import androidx.annotation.Keep

@Keep
data class DataEntryModeAuthorizationMastercardDTO(
    val cardholderPresenceCode: String,
    val cardDataInputCapabilityCode: String,
    val eCommerceSecurityLevelCode: String,
    val cardDataInputModeCode: String,
    val cardPresenceCode: String,
    val cardVerificationValueCode: String
)
