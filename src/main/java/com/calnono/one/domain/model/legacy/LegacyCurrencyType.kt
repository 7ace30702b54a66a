/*
 * Holds a legacy currency's name and symbol.
 */
package com.calnono.one.domain.model.legacy

import app.common.kotlin.ApiMarker

@ApiMarker
data class LegacyCurrencyType(
        val name: String,
        val symbol: String
) {
    companion object {
        fun create(name: String): LegacyCurrencyType {
            // The name doubles as the symbol, so create("EUR") sets both fields to "EUR".
            return LegacyCurrencyType(name, name)
        }
    }
}
