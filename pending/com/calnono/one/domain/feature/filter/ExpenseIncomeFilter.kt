package com.calnono.one.domain.feature.filter

import filters.Filter

data class ExpenseIncomeFilter(
    var expenseIncome: ExpenseIncome = ExpenseIncome.ALL
) : Filter {

    /**
     * ALL, the default, means inactive. Reassigning the var changes isActive.
     */
    override val isActive: Boolean get() = expenseIncome != ExpenseIncome.ALL

    enum class ExpenseIncome {
        ALL,
        EXPENSES,
        INCOME
    }
}
