/*
 * Adapts a list of PackageTransactionContentItem for display. The given delegate is registered at
 * construction to handle the items, and OrderItemDiffCallback compares rows by id for identity and
 * by full equality for contents.
 */
package orderlist

import app.adapter.delegates.AdapterDelegate
import adapters.BaseListAdapter
import androidx.recyclerview.widget.DiffUtil
import transactionlist2.TransactionListAdapter
import transactions2.PackageTransactionContentItem

internal class OrderItemAdapter(private val orderItemDelegate: TransactionListAdapter) :
    BaseListAdapter<PackageTransactionContentItem>(OrderItemDiffCallback()) {

    init {
        // The cast is unchecked, so the delegate must really accept lists of
        // PackageTransactionContentItem.
        @Suppress("UNCHECKED_CAST")
        analytics.addDelegate(orderItemDelegate as AdapterDelegate<List<PackageTransactionContentItem>>)
    }

    class OrderItemDiffCallback : DiffUtil.ItemCallback<PackageTransactionContentItem>() {

        override fun areContentsTheSame(
            oldItem: PackageTransactionContentItem,
            newItem: PackageTransactionContentItem
        ): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(
            oldItem: PackageTransactionContentItem,
            newItem: PackageTransactionContentItem
        ): Boolean {
            return oldItem.id == newItem.id
        }
    }
}
