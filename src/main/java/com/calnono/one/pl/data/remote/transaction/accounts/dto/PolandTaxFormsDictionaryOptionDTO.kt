/*
 * Lists tax form option flags, where each value string equals its constant name.
 */
package com.calnono.one.pl.data.remote.transaction.accounts.dto

import androidx.annotation.Keep

@Keep
enum class PolandTaxFormsDictionaryOptionDTO(val value: String) {
    TIME_PERIOD_REQUIRED("TIME_PERIOD_REQUIRED"),
    FUNDS_FROM_VAT_ACCOUNT("FUNDS_FROM_VAT_ACCOUNT")
}
