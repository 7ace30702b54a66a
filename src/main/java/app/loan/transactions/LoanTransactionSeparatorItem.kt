/*
 * Plain separator row, unlike the dotted one. Two instances are equal when their ids match.
 */
package app.loan.transactions

data class LoanTransactionSeparatorItem(
    override val id: String
) : LoanTransactionItem()
