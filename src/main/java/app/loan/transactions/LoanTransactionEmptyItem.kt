/*
 * Footer row for no transactions, and all default-id instances are equal.
 */
package app.loan.transactions

import filteritems.FooterItem

data class LoanTransactionEmptyItem(
    override val id: String = "loansViewNotAvailableMoves"
) : LoanTransactionItem(), FooterItem
