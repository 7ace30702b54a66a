package app.blik.recurring2

/**
 * A row of a recurring payment's history list: a date header or a transaction.
 */
interface PaymentHistoryItem
