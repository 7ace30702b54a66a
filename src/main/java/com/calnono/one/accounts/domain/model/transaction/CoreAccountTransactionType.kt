/*
 * Three core transaction types, implementing TransactionType, which is imported here under the
 * alias SavingProduct2.
 */
package com.calnono.one.accounts.domain.model.transaction

import app.account.model.TransactionType as SavingProduct2

enum class CoreAccountTransactionType : SavingProduct2 {
    GENERAL,
    RECEIPT,
    TRANSFER
}
