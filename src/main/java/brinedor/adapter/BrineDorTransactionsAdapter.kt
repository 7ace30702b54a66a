/*
 * Feeds basket transaction items to a RecyclerView through a delegation adapter that diffs each
 * new list against the old one off the main thread, using the nested callback. The single delegate
 * passed in renders every item.
 */
package brinedor.adapter

import androidx.recyclerview.widget.DiffUtil
import app.basket2.BasketTransactionMoveAdapterItem
import brineDor.ui.BrineDorAdapter
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter as e_2

internal class BrineDorTransactionsAdapter(
    brineDorTransactionsItemDelegate: BrineDorAdapter,
) : e_2<BasketTransactionMoveAdapterItem>(BrineDorTransactionsAdapter.BrineDorDiffCallback()) {
    init {
        this.delegatesManager.addDelegate(brineDorTransactionsItemDelegate)
    }

    class BrineDorDiffCallback : DiffUtil.ItemCallback<BasketTransactionMoveAdapterItem>() {
        /**
         * Only these three fields are compared, so a change in any other field does not rebind the
         * row.
         */
        override fun areContentsTheSame(oldItem: BasketTransactionMoveAdapterItem, newItem: BasketTransactionMoveAdapterItem): Boolean {
            return oldItem.batchDate == newItem.batchDate &&
                    oldItem.batchId == newItem.batchId &&
                    oldItem.packageName == newItem.packageName
        }

        override fun areItemsTheSame(oldItem: BasketTransactionMoveAdapterItem, newItem: BasketTransactionMoveAdapterItem): Boolean {
            return oldItem.batchId == newItem.batchId
        }
    }
}
