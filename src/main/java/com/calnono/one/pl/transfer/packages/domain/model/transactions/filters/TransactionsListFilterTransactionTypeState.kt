/*
 * Transaction-type filter options whose declaration order fixes each constant's ordinal, with ALL
 * first and DEFAULT_TRANSACTION last.
 */
package com.calnono.one.pl.transfer.packages.domain.model.transactions.filters

enum class TransactionsListFilterTransactionTypeState {
    ALL,
    TRANSFER_TO_OWN_TRANSACTION,
    TRANSFER_TO_FOREIGN_TRANSACTION,
    TRANSFER_TO_ZUS_TRANSACTION,
    LOAN_REPAYMENT,
    DEPOSIT_PAYMENT,
    LOAN_DISBURSEMENT,
    TRANSFER_TO_SANTANDER_TRANSACTION,
    SWIFT_TRANSACTION,
    CURRENCY_TRANSACTION,
    TAX_TRANSACTION,
    WESTERN_UNION_TRANSFER,
    PAYROLL_TRANSFER,
    ONLINE_SHOP_TRANSACTION,
    INVESTMENT_ARKA_TRANSFER,
    OWN_SPLIT_PAYMENT_TRANSACTION,
    FOREIGN_PAYMENT_MOBILE_TRANSACTION,
    KRUS_TRANSACTION,
    /**
     * Inserting a constant above this line shifts the ordinals of every later entry.
     */
    DEFAULT_TRANSACTION
}
