/*
 * Narrows the inherited nullable currency code to a non-null string.
 */
package com.dorrebex.android.toolkit.model

interface CurrencyCodeProvider : OptionalCurrencyCodeProvider {

    override val currencyCode: String
}
