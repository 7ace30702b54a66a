/*
 * Loading row whose default id comes from the automatic test ids, with title and subtitle resource
 * ints.
 */
package app.loan.transactions

import com.calnono.one.loans.ui.automatictest.AutomaticTestIds
import filteritems.SeparatorItem

data class LoanTransactionLoadingItem(
    override val id: String = AutomaticTestIds.ListViewIds.TransactionsLoadingView.id.toString(),
    val titleResource: Int,
    val subTitleResource: Int
) : LoanTransactionItem(), SeparatorItem
