/*
 * Serializable tax form dictionary entry: symbol, numeric type, optional date range, active flag
 * and a set of options.
 */
package com.calnono.one.pl.sendmoney.domain.model.selveria

import java.io.Serializable
import java.util.Date

data class TaxFormsDictionaryModel(
    val dateFrom: Date?,
    val dateTo: Date?,
    val symbol: String,
    val type: Int,
    val options: Set<DictionaryOption>,
    val active: Boolean
) : Serializable {

    /**
     * Options are held in a Set, so each flag appears at most once per form.
     */
    enum class DictionaryOption {
        TIME_PERIOD_REQUIRED,
        FUNDS_FROM_VAT_ACCOUNT
    }
}
