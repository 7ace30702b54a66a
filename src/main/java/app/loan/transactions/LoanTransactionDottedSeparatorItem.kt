/*
 * Dotted separator row in the transaction list, identified only by id.
 */
package app.loan.transactions

data class LoanTransactionDottedSeparatorItem(
    override val id: String
) : LoanTransactionItem()
