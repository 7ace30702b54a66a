/*
 * One detail row with a plain string title and an optional value description.
 */
package loan.transaction

data class LoanTransactionDetailItemCompose(
    val title: String,
    val value: String,
    val valueDesc: String? = null,
    val tag: String? = null
)
