/*
 * Pairs the income and expense month entries, each defaulting to zeroed entries in the given
 * currency.
 */
package app.balance

import com.calnono.one.domain.model.common.CurrencyModel

data class MonthBalanceModel(
    private val currencyModel: CurrencyModel,
    val income: MonthBalanceEntryModel = MonthBalanceEntryModel(currencyModel),
    val expenses: MonthBalanceEntryModel = MonthBalanceEntryModel(currencyModel),
)
