/*
 * Shows PackageTransactionsEditItem rows in a RecyclerView through one supplied delegate, with
 * list updates diffed by AsyncListDiffer using keyId and selection state.
 */
package app.transaction.adapter

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter as BaseListAdapter
import androidx.recyclerview.widget.DiffUtil
import app.packages.transactions.PackageTransactionsEditItem
import valteLor.EditTransactionAdapter

class TransactionEditAdapter(packageTransactionEditItemDelegate: EditTransactionAdapter) :
        BaseListAdapter<PackageTransactionsEditItem>(DiffCallback()) {

    private val itemDelegate: EditTransactionAdapter = packageTransactionEditItemDelegate

    init {
        // The delegate is registered in init, before any list is submitted, so the delegates
        // manager has a delegate for every row it binds.
        delegatesManager.addDelegate(itemDelegate)
    }

    class DiffCallback : DiffUtil.ItemCallback<PackageTransactionsEditItem>() {
        override fun areItemsTheSame(oldItem: PackageTransactionsEditItem, newItem: PackageTransactionsEditItem): Boolean {
            return oldItem.keyId == newItem.keyId
        }

        override fun areContentsTheSame(oldItem: PackageTransactionsEditItem, newItem: PackageTransactionsEditItem): Boolean {
            // Only keyId and isSelected are compared, so toggling selection on the item with keyId
            // 5 rebinds just that row, while changes to any other field of an item with the same
            // keyId and selection are not detected.
            return oldItem.keyId == newItem.keyId && oldItem.isSelected == newItem.isSelected
        }
    }
}
