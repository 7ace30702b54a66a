/*
 * Enumerates known currencies, pairing each code with the symbol shown for it.
 */
package com.calnono.one.pl.data.remote.common.dto

enum class PolandCurrency(var code: String, var symbol: String) {
    EURO("EUR", "€"),
    DOLLAR("USD", "$"),
    POUND("GBP", "£"),
    ZLOTY("PLN", "PLN"),
    OTHER("", "");
}
