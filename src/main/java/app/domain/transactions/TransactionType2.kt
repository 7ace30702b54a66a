/*
 * Declares no members; it only types Transaction.type.
 */
package app.domain.transactions

interface TransactionType2 {

}
