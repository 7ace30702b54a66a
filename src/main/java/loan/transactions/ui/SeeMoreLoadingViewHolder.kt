/*
 * Holder for the static "see more" loading row. Binding sets nothing, because the inflated layout
 * is already complete.
 */
package loan.transactions.ui

import app.loan.transactions.LoanTransactionSeeMoreLoadingItem
import com.calnono.one.loans.ui.databinding.ItemLoanTransactionSeeMoreLoadingBinding
import listitems.ItemViewHolderFive

class SeeMoreLoadingViewHolder(
    private val binding: ItemLoanTransactionSeeMoreLoadingBinding
) : ItemViewHolderFive<LoanTransactionSeeMoreLoadingItem>(binding) {

    override fun bind(item: LoanTransactionSeeMoreLoadingItem) {}
}
