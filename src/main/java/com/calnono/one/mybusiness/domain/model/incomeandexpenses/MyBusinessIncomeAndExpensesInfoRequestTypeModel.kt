/*
 * Four request kinds including UNACCOUNTED_TRANSACTIONS, with no fields or methods.
 */
package com.calnono.one.mybusiness.domain.model.incomeandexpenses

enum class MyBusinessIncomeAndExpensesInfoRequestTypeModel {
    PAID, SPENT, INCOME, UNACCOUNTED_TRANSACTIONS
}
