package app.account.model

/**
 * The kind of an account transaction (general, receipt, transfer): the domain's
 * CoreAccountTransactionType constants implement it; AccountTransactionModel.type holds one.
 */
interface TransactionType
