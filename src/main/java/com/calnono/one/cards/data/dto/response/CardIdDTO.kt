/*
 * Carries a single card identifier, which may be null.
 */
package com.calnono.one.cards.data.dto.response

import androidx.annotation.Keep

@Keep
data class CardIdDTO(
    val cardId: String?
)
