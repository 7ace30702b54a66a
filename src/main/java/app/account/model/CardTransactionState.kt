/*
 * A card transaction state is either two formatted dates, each possibly null, or the Empty
 * singleton.
 */
package app.account.model

sealed class CardTransactionState {

    data class FormattedDate(
        val processedDate: CharSequence?,
        val authorizationDate: CharSequence?
    ) : CardTransactionState()

    object Empty : CardTransactionState()
}
