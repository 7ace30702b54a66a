/*
 * Two product kinds, ACCOUNT and CREDIT_CARD. Plain enum with no behaviour.
 */
package com.calnono.one.mybusiness.domain.model.incomeandexpenses

enum class MyBusinessIncomeAndExpensesProductTypeEnum {
    ACCOUNT, CREDIT_CARD
}
