package card.model2

/**
 * The state of a card transaction; each market supplies its values (PolandCardTransactionStatus).
 */
interface TransactionStatus2
