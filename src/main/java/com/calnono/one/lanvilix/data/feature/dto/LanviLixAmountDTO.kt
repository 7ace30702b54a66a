/*
 * Pairs an amount with its currency, both as unparsed strings.
 */
package com.calnono.one.lanvilix.data.feature.dto

import androidx.annotation.Keep

@Keep
data class LanviLixAmountDTO(
    val amount: String,
    val currency: String
)
