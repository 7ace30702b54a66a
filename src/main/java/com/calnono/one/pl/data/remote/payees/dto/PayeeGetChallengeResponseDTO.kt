/*
 * Holds one required challenge string and no other fields.
 */
package com.calnono.one.pl.data.remote.payees.dto

import androidx.annotation.Keep

@Keep
data class PayeeGetChallengeResponseDTO(
    val challenge: String
)
