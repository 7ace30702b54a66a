/*
 * Models one picker entry, either a country or a currency, exposing the name and abbreviation that
 * filterItems searches.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.compose

/**
 * Each subclass sets only its own optional field: countries set url, and currencies set
 * abbreviation.
 */
sealed class CurrencyCountryItem(
    val name: String,
    val url: String? = null,
    val abbreviation: String? = null
){
    data class CountryData(
        val countryUrl: String,
        val countryName: String
    ) : CurrencyCountryItem(name = countryName, url = countryUrl)

    data class CurrencyData(
        val currencyName: String,
        val currencyAbbreviation: String,
        val symbol: String?
    ) : CurrencyCountryItem(name = currencyName, abbreviation = currencyAbbreviation)
}
