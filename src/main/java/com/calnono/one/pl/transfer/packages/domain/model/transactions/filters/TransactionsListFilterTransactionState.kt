/*
 * Transaction-state filter options, with ALL listed first, ahead of five specific states.
 */
package com.calnono.one.pl.transfer.packages.domain.model.transactions.filters

enum class TransactionsListFilterTransactionState {
    ALL,
    WRONG,
    EXPIRED,
    TO_MODIFICATION,
    TO_AUTHORIZATION,
    TO_SENT
}
