/*
 * Holds a nullable CVV, card number and scaId; only cvv and number can be reassigned.
 */
package com.calnono.one.cards.data.feature.omni.service.dto

import androidx.annotation.Keep

@Keep
data class OmniCardCvvPanDTO(
    var cvv: String?,
    var number: String?,
    val scaId: String?
)
