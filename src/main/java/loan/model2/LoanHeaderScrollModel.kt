/*
 * Holds the alias, amount, text filter and content description for a loan header.
 */
package loan.model2

data class LoanHeaderScrollModel(
    val alias: String,
    val amount: CharSequence,
    val textFilter: Int,
    val contentDescription: String
)
