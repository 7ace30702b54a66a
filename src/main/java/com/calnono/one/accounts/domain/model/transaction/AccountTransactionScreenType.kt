/*
 * Two screen kinds for account transactions: plain transactions and related transactions.
 */
package com.calnono.one.accounts.domain.model.transaction

enum class AccountTransactionScreenType {
    TRANSACTION,
    RELATED_TRANSACTION
}
