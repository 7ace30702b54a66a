/*
 * Fills one list row holding two detail cells from a pair of detail items, one item per cell. A
 * missing item hides its cell but keeps its space, so every row keeps the same layout.
 */
package app.loans.transactiondetail

import androidx.recyclerview.widget.RecyclerView
import app.common.view.setInvisible
import app.common.view.setVisible
import app.resources5.LocalizedStrings as StringLoader
import com.calnono.one.loans.ui.automatictest.AutomaticTestIds
import com.calnono.one.loans.ui.databinding.IncludeTransactionDetailItemBinding
import com.calnono.one.loans.ui.databinding.ViewLoanTransactionDetailItemBinding
import kotlin.Pair
import loan.transaction.LoanTransactionDetailItem

class TransactionDetailViewHolder(
    private val binding: ViewLoanTransactionDetailItemBinding,
    private val stringLoader: StringLoader
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: Pair<LoanTransactionDetailItem, LoanTransactionDetailItem>) {
        bindDetailRow(binding.firstDetailItem, item.first)
        bindDetailRow(binding.secondDetailItem, item.second)
    }

    /**
     * The binding parameter shadows the holder's binding field, so inside this method it refers to
     * the included cell and not to the whole row.
     */
    private fun bindDetailRow(binding: IncludeTransactionDetailItemBinding, loanTransactionDetailItem: LoanTransactionDetailItem?) {
        with(binding) {
            if (loanTransactionDetailItem != null) {
                valueText.tag = loanTransactionDetailItem.tag
                valueText.text = loanTransactionDetailItem.title.resolve(stringLoader)

                // Tag used to locate the row in automated UI tests
                loanTransactionDetailItem.tag?.let {
                    // The test id is set only when the item has a tag; otherwise titleText keeps
                    // any tag left from an earlier bind, since holders are reused.
                    titleText.tag = AutomaticTestIds.TransactionIds.ItemValue(it).id.toString()
                }
                titleText.text = loanTransactionDetailItem.value

                root.setVisible()
            } else {
                // Invisible rather than gone, so the empty cell still takes up its space and the
                // other cell does not shift.
                root.setInvisible()
            }
        }
    }
}
