/*
 * Shows a list of sign history items through one adapter delegate, and the base adapter works out
 * list differences in the background.
 */
package details.adapter

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter as BaseListAdapter
import androidx.recyclerview.widget.DiffUtil
import app.basket.details.BasketTransactionDetailsSignAdapter
import basket.transaction.details.BasketTransactionDetailsSignHistoryItem

class DetailsSectionAdapter(detailsAdapterDelegate: BasketTransactionDetailsSignAdapter) : BaseListAdapter<BasketTransactionDetailsSignHistoryItem>(
    DIFF_CALLBACK
) {
    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<BasketTransactionDetailsSignHistoryItem>() {
            // A row keeps its identity only when both the login id and the login name match. If
            // the name changes, the old row is removed and a new one is inserted instead of the
            // old row being updated in place.
            override fun areItemsTheSame(
                oldItem: BasketTransactionDetailsSignHistoryItem,
                newItem: BasketTransactionDetailsSignHistoryItem
            ) = oldItem.signLoginId == newItem.signLoginId && oldItem.signLoginName == newItem.signLoginName

            override fun areContentsTheSame(
                oldItem: BasketTransactionDetailsSignHistoryItem,
                newItem: BasketTransactionDetailsSignHistoryItem
            ) = oldItem == newItem

        }
    }

    init {
        delegatesManager.addDelegate(detailsAdapterDelegate)
    }
}
