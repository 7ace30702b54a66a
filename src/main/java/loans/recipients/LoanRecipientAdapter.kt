/*
 * Shows loan transaction detail items through an async-diffing delegation adapter whose row
 * delegates come from outside. Rows match by title and are redrawn when the items differ by
 * equality.
 */
package loans.recipients

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate as c_2
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter as e_2
import androidx.recyclerview.widget.DiffUtil
import app.resources5.LocalizedStrings
import loan.transaction.LoanTransactionDetailItem

internal class LoanRecipientAdapter constructor(
    private val stringLoader: LocalizedStrings
) : e_2<LoanTransactionDetailItem>(RecipientDiffCallback) {

    /**
     * Each call registers one more delegate with the manager. A delegate must be added before
     * items are shown, or no view type can be found for them.
     */
    fun submitRecipients(delegate: c_2<List<LoanTransactionDetailItem>>) {
        delegatesManager.addDelegate(delegate)
    }

    private object RecipientDiffCallback :
        DiffUtil.ItemCallback<LoanTransactionDetailItem>() {
        override fun areItemsTheSame(
            oldItem: LoanTransactionDetailItem,
            newItem: LoanTransactionDetailItem
        ): Boolean {
            // Items with equal titles count as the same row, so duplicate titles are treated as
            // one identity.
            return oldItem.title == newItem.title
        }

        override fun areContentsTheSame(
            oldItem: LoanTransactionDetailItem,
            newItem: LoanTransactionDetailItem
        ): Boolean {
            return oldItem == newItem
        }
    }
}
