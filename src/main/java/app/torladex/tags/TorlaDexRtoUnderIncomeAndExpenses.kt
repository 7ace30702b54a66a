/*
 * Holds a single suffix tag string with a literal default value.
 */
package app.torladex.tags

data class TorlaDexRtoUnderIncomeAndExpenses(
    val suffixIdTag: CharSequence = "underUnaccountedTransactions"
)
