/*
 * Three global-position financial options, each carrying a fixed string value.
 */
package com.calnono.one.domain.feature.globalposition

enum class GpFinancialType(val value: String) {
    SHOW_MY_MONEY_GP("showMyMoneyGP"),
    SHOW_MY_FINANCE_GP("showMyFinanceGP"),
    SHOW_EXPENSE_GRAPH_GP("showExpenseGraphGP")
}
