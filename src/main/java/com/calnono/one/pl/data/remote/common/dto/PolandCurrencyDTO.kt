/*
 * Wraps a raw currency code, resolving its type once and deriving a display symbol on each read.
 */
package com.calnono.one.pl.data.remote.common.dto

import androidx.annotation.Keep

@Keep
data class PolandCurrencyDTO(val code: String) {
    val currencyType = PolandCurrencyTypeDTO.fromCode(code)
    val currencySymbol get() = if (currencyType.code != PolandCurrency.OTHER.code) currencyType.symbol else code
}
