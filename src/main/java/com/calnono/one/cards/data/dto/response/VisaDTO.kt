/*
 * Groups Visa-specific transaction indicator codes as plain strings, plus a nested data entry mode
 * object.
 */
package com.calnono.one.cards.data.dto.response

import androidx.annotation.Keep

@Keep
data class VisaDTO(
    val remotePaymentIndicator: String,
    val cardVerificationValueCode: String,
    val addressVerificationCode: String,
    val dataEntryMode: DataEntryModeVisaDTO
)
