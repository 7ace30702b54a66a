/*
 * Shows PackageTransactionDetailsSignHistoryItem rows in a RecyclerView through the one delegate
 * passed in, diffing each submitted list against the previous one off the main thread.
 */
package ui.details.adapter

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter as BaseListAdapter
import app.transaction.details.PackageTransactionDetailsSignHistoryItem
import app.transactiondetails.SignTransactionDetailsAdapter

internal class DetailsItemAdapter(
    detailsAdapterDelegate: SignTransactionDetailsAdapter
) : BaseListAdapter<PackageTransactionDetailsSignHistoryItem>(DIFF_CALLBACK) {

    init {
        delegatesManager.addDelegate(detailsAdapterDelegate)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PackageTransactionDetailsSignHistoryItem>() {
            // Identity needs both signLoginId and signLoginName to match, so a row whose name
            // changes under the same id is removed and reinserted rather than rebound in place.
            override fun areItemsTheSame(
                oldItem: PackageTransactionDetailsSignHistoryItem,
                newItem: PackageTransactionDetailsSignHistoryItem
            ) = oldItem.signLoginId == newItem.signLoginId && oldItem.signLoginName == newItem.signLoginName

            override fun areContentsTheSame(
                oldItem: PackageTransactionDetailsSignHistoryItem,
                newItem: PackageTransactionDetailsSignHistoryItem
            ) = oldItem == newItem
        }
    }

}
