/*
 * Four view periods, CUSTOM among them. Plain enum without fields or methods.
 */
package com.calnono.one.mybusiness.domain.model.incomeandexpenses

enum class MyBusinessIncomeAndExpensesViewTempTypeModel {
    MONTHLY, QUARTERLY, ANNUAL, CUSTOM
}
