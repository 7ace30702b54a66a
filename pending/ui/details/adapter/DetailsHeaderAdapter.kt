/*
 * Shows PackageTransactionDetailsItem rows in a RecyclerView through the single delegate passed
 * in, with list updates diffed off the main thread. Rows with the same keyId count as the same
 * item, and equals then decides whether that row is rebound.
 */
package ui.details.adapter

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter as BaseListAdapter
import app.transaction.details.PackageTransactionDetailsItem
import app.transactiondetails.TransactionDetailsAdapter

internal class DetailsHeaderAdapter(
    detailsAdapterDelegate: TransactionDetailsAdapter
) : BaseListAdapter<PackageTransactionDetailsItem>(DIFF_CALLBACK) {

    init {
        // Without a registered delegate the adapter has nothing to create or bind rows with.
        delegatesManager.addDelegate(detailsAdapterDelegate)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PackageTransactionDetailsItem>() {
            override fun areItemsTheSame(
                oldItem: PackageTransactionDetailsItem,
                newItem: PackageTransactionDetailsItem
            ) = oldItem.keyId == newItem.keyId

            override fun areContentsTheSame(
                oldItem: PackageTransactionDetailsItem,
                newItem: PackageTransactionDetailsItem
            ) = oldItem == newItem
        }
    }

}
