package app.account.model

/** The commissions of a transaction detail (AccountTransactionDetailModel.commissions); nothing reads one yet. */
interface BasketTransactionsEditViewState
