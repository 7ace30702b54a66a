/*
 * Groups the transaction items of a single day under its day label.
 */
package incomeexpenses

data class MyBusinessIncomesAndExpensesMovementModel(
    val day: String,
    val myBusinessIncomesAndExpensesMovements: List<TransactionItem>
) {
}
