/*
 * Three transaction statuses, each usable wherever an AccountTransactionState is expected.
 */
package com.calnono.one.accounts.domain.model.transaction

import app.account.model.AccountTransactionState

enum class AccountTransactionStatus : AccountTransactionState {
    EMITTED,
    PENDING,
    FUTURE
}
