/*
 * Fourteen category values for account transactions, typed as CategoryModelType so shared code can
 * handle them without knowing this enum.
 */
package com.calnono.one.accounts.domain.model.transaction

import app.account.model.CategoryModelType

enum class CommonAccountTransactionCategoryModelType : CategoryModelType {
    NONE,
    PAYROLL,
    HELPS,
    HOME,
    TRANSPORT,
    PURCHASES_AND_FOOD,
    LEISURE,
    BANKS_AND_INSURANCES,
    WELLNESS,
    TAXES,
    ATMS_AND_TRANSFERS,
    MANAGEMENTS,
    EDUCATION,
    SAVING
}
