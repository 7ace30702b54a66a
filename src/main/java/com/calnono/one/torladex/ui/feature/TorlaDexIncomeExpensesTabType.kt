/*
 * Lists the three income and expense tabs, each with an integer code from 0 to 2.
 */
package com.calnono.one.torladex.ui.feature

enum class TorlaDexIncomeExpensesTabType(val type: Int) {
    ALL(0),
    INCOME(1),
    EXPENSES(2)
}
