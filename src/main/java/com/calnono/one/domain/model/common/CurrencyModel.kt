/*
 * Represents a currency as a code plus a display symbol, and instances are built only through the
 * companion. Lookup tries the fixed list of known currencies case-insensitively, then the JVM
 * currency table, and finally falls back to the given code and symbol. Equality compares both code
 * and symbol.
 */
package com.calnono.one.domain.model.common

import java.util.Currency

class CurrencyModel private constructor(
    val code: String,
    val symbol: String
) {
    companion object {
        val CHF = CurrencyModel("CHF", "CHF")
        val DKK = CurrencyModel("DKK", "kr")
        val EURO = CurrencyModel("EUR", "€")
        val ISK = CurrencyModel("ISK", "kr")
        val NOK = CurrencyModel("NOK", "kr")
        val POUND = CurrencyModel("GBP", "£")
        val SEK = CurrencyModel("SEK", "kr")
        val USD = CurrencyModel("USD", "$")
        val YEN = CurrencyModel("JPY", "¥")
        val YUAN = CurrencyModel("CNY", "¥")
        val ZLOTY = CurrencyModel("PLN", "zł")
        /**
         * EMPTY is not in CURRENCIES, so lookups never return it and only a blank code and blank
         * symbol produce it.
         */
        val EMPTY = CurrencyModel("", "")

        private val CURRENCIES = listOf(CHF, DKK, EURO, ISK, NOK, POUND, SEK, USD, YEN, YUAN, ZLOTY)

        private fun fromCurrencyModels(code: String?): CurrencyModel? {
            // The match ignores case, so "eur" resolves to EURO with code "EUR".
            return CURRENCIES.firstOrNull { it.code.equals(code, ignoreCase = true) }
        }

        private fun fromJvmWithCode(code: String?): CurrencyModel? {
            if (code == null) return null

            // Unknown currency codes make the JVM lookup throw
            val currency = runCatching { Currency.getInstance(code) }.getOrNull()

            // Currency.getSymbol uses the default locale, so the symbol of a currency found here
            // can differ between devices.
            return if(currency != null) CurrencyModel(currency.currencyCode, currency.symbol) else null
        }

        @JvmStatic
        fun fromCode(code: String): CurrencyModel {
            // The symbol is empty, so a code found in neither lookup yields a model with an empty
            // symbol.
            return of(code, "")
        }

        @JvmStatic
        fun fromCodeOptional(code: String?): CurrencyModel {
            return fromCode(code ?: "")
        }

        @JvmStatic
        fun of(currencyCode: String, currencySymbol: String): CurrencyModel {
            // A blank code with a non-blank symbol still continues, e.g. ("", "x") fails both
            // lookups and becomes CurrencyModel("", "x").
            if (currencyCode.isBlank() && currencySymbol.isBlank()) return EMPTY

            // A known code ignores the passed symbol, e.g. of("USD", "US$") returns USD with "$".
            return fromCurrencyModels(currencyCode) ?: fromJvmWithCode(currencyCode) ?: CurrencyModel(currencyCode, currencySymbol)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CurrencyModel

        if (code != other.code) return false
        if (symbol != other.symbol) return false

        return true
    }

    override fun hashCode(): Int = code.hashCode() * 31 + symbol.hashCode()
    override fun toString(): String = "CurrencyModel(code='$code', symbol='$symbol')"
}
