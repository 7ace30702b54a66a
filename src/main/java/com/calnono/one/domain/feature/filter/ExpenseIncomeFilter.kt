/*
 * Filters by expense or income. The default ALL counts as inactive, while EXPENSES or INCOME count
 * as active.
 */
package com.calnono.one.domain.feature.filter

import filter.Filter2 as Filter

data class ExpenseIncomeFilter(
    var expenseIncome: ExpenseIncome = ExpenseIncome.ALL
) : Filter {

    override fun isActive(): Boolean = expenseIncome != ExpenseIncome.ALL

    enum class ExpenseIncome {
        ALL,
        EXPENSES,
        INCOME
    }
}
