/*
 * Closed set of filter label kinds, each passing its text up as content. Only Date can set
 * contentDescription; the others leave it null. Because they are data classes, two labels are
 * equal when their own constructor values match.
 */
package filteritems

sealed class FilterLabel(
    val content: CharSequence? = null,
    val contentDescription: CharSequence? = null
) : FilterEntry {
    data class Transaction(val transaction: CharSequence) : FilterLabel(transaction)

    data class Operation(val transaction: CharSequence) : FilterLabel(transaction)

    data class PendingTransactions(val pendingTransactions: CharSequence) : FilterLabel(pendingTransactions)

    data class Concept(val concept: CharSequence) : FilterLabel(concept)

    data class Amount(val amount: CharSequence) : FilterLabel(amount)

    data class Type(val type: CharSequence) : FilterLabel(type)

    data class Date(
        val date: CharSequence,
        val dateContentDescription: CharSequence? = null
    ) : FilterLabel(date, dateContentDescription)
}
