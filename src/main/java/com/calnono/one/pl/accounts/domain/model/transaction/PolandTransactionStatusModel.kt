/*
 * Five fixed transaction states implementing AccountTransactionState, carrying no data or
 * behaviour.
 */
package com.calnono.one.pl.accounts.domain.model.transaction

import app.account.model.AccountTransactionState

enum class PolandTransactionStatusModel : AccountTransactionState {
    BLOCKED,
    PENDING,
    REJECTED,
    SETTLED,
    POSTED

}
