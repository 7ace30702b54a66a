/*
 * A closed set of five singleton transaction kinds, so a when over them can be exhaustive without
 * an else branch.
 */
package card.model2

sealed interface TransactionType2 {
    data object Credit : TransactionType2
    data object Debit : TransactionType2
    data object Preauthorized : TransactionType2
    data object Prepaid : TransactionType2
    data object PrepaidNoConsolidated : TransactionType2
}
