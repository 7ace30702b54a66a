/*
 * Loading row with no texts that shares LoanTransactionLoadingItem's default id, so both carry the
 * same id.
 */
package app.loan.transactions

import com.calnono.one.loans.ui.automatictest.AutomaticTestIds
import filteritems.SeparatorItem

data class LoanTransactionSeeMoreLoadingItem(
    override val id: String = AutomaticTestIds.ListViewIds.TransactionsLoadingView.id.toString()
) : LoanTransactionItem(), SeparatorItem
