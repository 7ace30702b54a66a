/*
 * Enumerates the ways transactions can be loaded, from a single transaction to all of them.
 */
package com.calnono.one.domain.model.common

enum class TransactionLoadType {
    SINGLE_TRANSACTION,
    SINGLE_TRANSACTION_NEW_DETAIL,
    SINGLE_ACCOUNT_TRANSACTION,
    DATE_RANGE_FILTER_TRANSACTIONS,
    ALL_TRANSACTIONS
}
