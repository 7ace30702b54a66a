/*
 * Wraps the data entry mode block of a Mastercard authorization.
 */
package com.calnono.one.cards.data.dto.response

import androidx.annotation.Keep

@Keep
data class AuthorizationMastercardDTO(
    val dataEntryMode: DataEntryModeAuthorizationMastercardDTO
)
