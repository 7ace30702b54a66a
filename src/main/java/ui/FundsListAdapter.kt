/*
 * List adapter for the funds screen that diffs submitted lists through AsyncListDiffer and routes
 * each row to a registered delegate that claims it. Empty and loading rows are handled from
 * construction. Other row types depend on delegates added through addDelegate.
 */
package ui

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter as BaseListAdapter
import app.items2.ListItem

class FundsListAdapter: BaseListAdapter<ListItem>(diffCallback) {

    init {
        delegatesManager.addDelegate(FundsEmptyAdapterDelegate())
            .addDelegate(FundsLoadingAdapterDelegate())
    }

    fun addDelegate(delegate: AdapterDelegate<List<ListItem>>) {
        delegatesManager.addDelegate(delegate)
    }

    /**
     * onPostItems runs after the differ has committed the new list, so the callback sees the
     * updated items.
     */
    fun submitItems(items: List<ListItem>, onPostItems: () -> Unit){
        differ.submitList(items) { onPostItems() }
    }

    companion object {
        private val diffCallback = object: DiffUtil.ItemCallback<ListItem>() {
            // Order rows are matched by units alone, so two orders with equal units, or both null,
            // count as the same row. Any other pair matches when the class names agree, so two
            // EmptyItems are always the same row.
            override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
                return when  {
                    oldItem is ListItem.OrderAndTransactionItem && newItem is ListItem.OrderAndTransactionItem -> areOrderItemsTheSame(oldItem, newItem)
                    else -> oldItem::class.java.simpleName == newItem::class.java.simpleName
                }
            }

            override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
                return oldItem == newItem
            }

            private fun areOrderItemsTheSame(oldItem: ListItem.OrderAndTransactionItem, newItem: ListItem.OrderAndTransactionItem): Boolean {
                return oldItem.units == newItem.units
            }
        }
    }

}
