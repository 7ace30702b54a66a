/*
 * Fills a loading row's two text views from the string resources carried by the item.
 */
package loan.transactions.ui

import app.loan.transactions.LoanTransactionLoadingItem
import app.resources5.LocalizedStrings
import com.calnono.one.loans.ui.databinding.ItemLoanTransactionLoadingBinding
import listitems.ItemViewHolderFive

class LoanTransactionLoadingViewHolder(
    private val binding: ItemLoanTransactionLoadingBinding,
    private val stringLoader: LocalizedStrings
) : ItemViewHolderFive<LoanTransactionLoadingItem>(binding) {

    override fun bind(item: LoanTransactionLoadingItem) {
        with(binding) {
            // The title resource goes into secondText and the subtitle resource into firstText.
            secondText.text = stringLoader.getString(item.titleResource)
            firstText.text = stringLoader.getString(item.subTitleResource)
        }
    }
}
