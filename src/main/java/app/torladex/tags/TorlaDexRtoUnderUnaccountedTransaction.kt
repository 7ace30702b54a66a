/*
 * Wraps one suffix tag string whose default equals that of TorlaDexRtoUnderIncomeAndExpenses.
 */
package app.torladex.tags

data class TorlaDexRtoUnderUnaccountedTransaction(
    val suffixIdTag: CharSequence = "underUnaccountedTransactions"
)
