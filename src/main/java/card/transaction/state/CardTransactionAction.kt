/*
 * Declares a sealed card-transaction action whose sole case is Default.
 */
package card.transaction.state

sealed interface CardTransactionAction {

    data object Default : CardTransactionAction
}
