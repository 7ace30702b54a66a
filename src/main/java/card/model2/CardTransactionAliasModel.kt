/*
 * Pairs a number string with a visibility flag that defaults to true when omitted.
 */
package card.model2

data class CardTransactionAliasModel(val number: String, val isVisible: Boolean = true)
