/*
 * Builds a code-and-symbol pair from a currency code by matching it against the PolandCurrency
 * entries.
 */
package com.calnono.one.pl.data.remote.common.dto

import androidx.annotation.Keep

@Keep
data class PolandCurrencyTypeDTO(val code: String, val symbol: String) {
    companion object {
        fun fromCode(code: String?): PolandCurrencyTypeDTO {
            // Linear search over the enum entries; a null code matches none of them.
            val currency = PolandCurrency.values().find { it.code == code }
            return if (currency != null) {
                // For example, "USD" yields ("USD", "$").
                PolandCurrencyTypeDTO(currency.code, currency.symbol)
            } else {
                // Unknown codes keep the raw code and get no symbol
                PolandCurrencyTypeDTO(code ?: "", "")
            }
        }
    }
}
