/*
 * Groups an account's internal-bank flag, currency info and integer branch id.
 */
package app.poland.payee2

import sendmoney.model.CurrencyInfoModel

data class PolandBankAccountInfoModel(
    val isInternalBankAccount: Boolean,
    val currencyInfo: CurrencyInfoModel,
    val branchId: Int
)
