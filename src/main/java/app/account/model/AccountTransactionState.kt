package app.account.model

/**
 * The state of an account transaction (settled, pending, rejected ...): the domain's
 * AccountTransactionStatus and the Polish PolandTransactionStatusModel constants implement it;
 * readers map or cast the constants.
 */
interface AccountTransactionState
