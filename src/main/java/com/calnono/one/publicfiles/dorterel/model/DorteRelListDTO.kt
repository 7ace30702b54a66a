/*
 * Wraps the country and currency lists, and either list is null when absent.
 */
package com.calnono.one.publicfiles.dorterel.model

import androidx.annotation.Keep

@Keep
data class DorteRelListDTO(
    val allCountries: List<CountryInfoDTO>? = null,
    val allCurrencies: List<CurrencyInfoDTO>? = null
)
