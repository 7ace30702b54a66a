/*
 * Footer row for a load error, and all default-id instances are equal.
 */
package app.loan.transactions

import filteritems.FooterItem

data class LoanTransactionErrorItem(
    override val id: String = "errorId"
) : LoanTransactionItem(), FooterItem
