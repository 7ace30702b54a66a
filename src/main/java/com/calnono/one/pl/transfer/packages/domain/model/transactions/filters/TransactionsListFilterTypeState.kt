/*
 * Names four filter dimensions: state, type, date and recipient account.
 */
package com.calnono.one.pl.transfer.packages.domain.model.transactions.filters

enum class TransactionsListFilterTypeState {
    STATE,
    TYPE,
    DATE,
    RECIPIENTS_ACCOUNT
}
