/*
 * Three currency display options: none, as text, or as a symbol.
 */
package com.calnono.one.domain.config

enum class CurrencyFormat {
    NO_CURRENCY,
    TEXT,
    SYMBOL
}
