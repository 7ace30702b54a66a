package blik.recurring

/**
 * The id of a recurring BLIK item, which tells a recurring payment's from a recurring transaction's.
 */
interface AccountTransaction2
