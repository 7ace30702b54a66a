package app.account.model

/** An entry of a transaction detail's literals (AccountTransactionDetailModel.literals); nothing reads one yet. */
interface TransactionDetailEntry
