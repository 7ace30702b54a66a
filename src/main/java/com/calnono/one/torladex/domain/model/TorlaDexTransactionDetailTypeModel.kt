/*
 * Three plain detail kinds, with no codes or parsing helper.
 */
package com.calnono.one.torladex.domain.model

enum class TorlaDexTransactionDetailTypeModel {
    CATEGORY,
    INCOME_AND_EXPENSES,
    UNACCOUNTED_TRANSACTIONS
}
