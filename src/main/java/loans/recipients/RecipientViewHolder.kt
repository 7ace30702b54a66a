/*
 * Binds one loan transaction detail item into the nested detailItem views, resolving its title
 * through the string loader.
 */
package loans.recipients

import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.loans.ui.automatictest.AutomaticTestIds
import com.calnono.one.loans.ui.databinding.ViewLoanTransactionRecipientItemBinding
import app.resources5.LocalizedStrings
import loan.transaction.LoanTransactionDetailItem

internal class RecipientViewHolder constructor(
    private val binding: ViewLoanTransactionRecipientItemBinding,
    private val stringLoader: LocalizedStrings
) : RecyclerView.ViewHolder(binding.root) {

    fun bindRecipient(item: LoanTransactionDetailItem) {
        binding.detailItem.let { viewBinding ->
            viewBinding.valueText.tag = item.tag
            viewBinding.valueText.text = item.title.resolve(stringLoader)
            // Only a non-null tag gives titleText a tag, taken from the test id for that value.
            // With a null tag, titleText keeps its earlier tag while valueText's tag becomes null.
            item.tag?.let {
                viewBinding.titleText.tag = AutomaticTestIds.TransactionIds
                    .ItemValue(it).id.toString()
            }
            viewBinding.titleText.text = item.value
        }
    }
}
