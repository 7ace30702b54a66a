/*
 * List adapter for pairs of loan transaction detail items. New lists are diffed asynchronously
 * with ItemDiffCallback, and rows are drawn by whatever delegates are registered through
 * addDelegate, so rows can only be drawn once a delegate has been added.
 */
package app.loans.transactiondetail

import androidx.recyclerview.widget.DiffUtil
import app.resources5.LocalizedStrings as StringLoader
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import kotlin.Pair
import loan.transaction.LoanTransactionDetailItem

class TransactionDetailListAdapter(private val stringLoader: StringLoader) :
    AsyncListDifferDelegationAdapter<Pair<LoanTransactionDetailItem, LoanTransactionDetailItem>>(
        ItemDiffCallback
    ) {

    fun addDelegate(delegate: AdapterDelegate<List<Pair<LoanTransactionDetailItem, LoanTransactionDetailItem>>>) {
        delegatesManager.addDelegate(delegate)
    }

    private object ItemDiffCallback : DiffUtil.ItemCallback<Pair<LoanTransactionDetailItem, LoanTransactionDetailItem>>() {

        /**
         * Two pairs count as the same row when their first items have equal titles; the second
         * item plays no part in identity.
         */
        override fun areItemsTheSame(
            oldItem: Pair<LoanTransactionDetailItem, LoanTransactionDetailItem>,
            newItem: Pair<LoanTransactionDetailItem, LoanTransactionDetailItem>
        ) = oldItem.first.title == newItem.first.title

        /**
         * Uses Pair equality, which compares both items with their own equals, so a change in
         * either item rebinds the row.
         */
        override fun areContentsTheSame(
            oldItem: Pair<LoanTransactionDetailItem, LoanTransactionDetailItem>,
            newItem: Pair<LoanTransactionDetailItem, LoanTransactionDetailItem>
        ) = oldItem == newItem
    }
}
