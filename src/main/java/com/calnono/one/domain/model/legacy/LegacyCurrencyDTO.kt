/*
 * Pairs a legacy currency type with its currency name.
 */
package com.calnono.one.domain.model.legacy

import app.common.kotlin.ApiMarker

@ApiMarker
data class LegacyCurrencyDTO(
        val currencyType: LegacyCurrencyType,
        val currencyName: String
) {
    companion object {
        fun create(currency: String): LegacyCurrencyDTO {
            // The one string fills currencyName and, through LegacyCurrencyType.create, the type's
            // name and symbol.
            return LegacyCurrencyDTO(LegacyCurrencyType.create(currency), currency)
        }
    }
}
