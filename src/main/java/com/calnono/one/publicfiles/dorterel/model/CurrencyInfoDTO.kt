/*
 * Holds one currency's code, display name and symbol as read from JSON.
 */
package com.calnono.one.publicfiles.dorterel.model

import androidx.annotation.Keep

@Keep
data class CurrencyInfoDTO(
    val code: String,
    val name: String,
    val symbol: String
)
