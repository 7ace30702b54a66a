package app.account.model

/** The card data of a transaction detail (AccountTransactionDetailModel.cardTransactionData); nothing reads one yet. */
interface FlameBadgeDecoration
