/*
 * Identifies a card by virtualPan; the three extra-data flags stay false unless the caller sets
 * them.
 */
package com.calnono.one.pl.data.remote.cards.dto.request

import androidx.annotation.Keep

@Keep
data class CardDetailsRequest(
    val virtualPan: String,
    val checkMultiCurrency: Boolean = false,
    val includeLimits: Boolean = false,
    val includeCreditAccountDetails: Boolean = false
)
