/*
 * Base contract exposing a currency code that may be null.
 */
package com.dorrebex.android.toolkit.model

interface OptionalCurrencyCodeProvider {
    val currencyCode: String?
}
