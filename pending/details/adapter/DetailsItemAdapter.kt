/*
 * Shows a list of transaction detail items through a single adapter delegate, and the base adapter
 * computes list differences in the background. Two items count as the same row when their keyId
 * matches. They count as unchanged only when they are fully equal.
 */
package details.adapter

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter as BaseListAdapter
import androidx.recyclerview.widget.DiffUtil
import app.basket.details.BasketTransactionDetailsAdapter
import basket.transaction.details.BasketTransactionDetailsItem

class DetailsItemAdapter(detailsAdapterDelegate: BasketTransactionDetailsAdapter) :
    BaseListAdapter<BasketTransactionDetailsItem>(DIFF_CALLBACK) {
    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<BasketTransactionDetailsItem>() {
            override fun areItemsTheSame(
                oldItem: BasketTransactionDetailsItem,
                newItem: BasketTransactionDetailsItem
            ) = oldItem.keyId == newItem.keyId

            override fun areContentsTheSame(
                oldItem: BasketTransactionDetailsItem,
                newItem: BasketTransactionDetailsItem
            ) = oldItem == newItem

        }
    }

    /**
     * The delegate has to be registered before any item is bound, so it is added during
     * construction.
     */
    init {
        delegatesManager.addDelegate(detailsAdapterDelegate)
    }
}
