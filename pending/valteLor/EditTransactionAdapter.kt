/*
 * Shows each PackageTransactionsEditItem as a checkable row and reports selection changes.
 * onCreateViewHolder inflates an ItemEditTransactionBinding into an EditTransactionViewHolder.
 * bindItems casts the holder and passes the item at that position to bindItem, which fills the
 * texts and sends taps on the checkbox or the whole row to toggleChecked. The item's isSelected
 * flag is the shared state: toggleChecked flips it, copies it to the checkbox, then passes keyId
 * and the new value to clickListener.
 */
package valteLor

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.common.view.setDefaultThrottledClickListener

import app.packages.transactions.PackageTransactionsEditItem

import com.calnono.one.pl.transfer.packages.ui.databinding.ItemEditTransactionBinding

class EditTransactionAdapter(
    private val clickListener: (keyId: Long, isChecked: Boolean) -> Unit
) : AdapterDelegate<List<PackageTransactionsEditItem>>() {

    /**
     * Returns true for every position, so this delegate claims every row of the list.
     */
    override fun accepts(items: List<PackageTransactionsEditItem>, position: Int): Boolean {
        return true
    }

    override fun bindItems(
        items: List<PackageTransactionsEditItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The cast holds only for holders created by this delegate's onCreateViewHolder.
        bindItem(holder as EditTransactionViewHolder, items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        EditTransactionViewHolder(
            ItemEditTransactionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    private fun bindItem(viewHolder: EditTransactionViewHolder, item: PackageTransactionsEditItem) {
        viewHolder.binding.secondLabel.text = item.title
        viewHolder.binding.titleText.text = item.amount
        viewHolder.binding.amountText.text = item.customerName
        viewHolder.binding.firstLabel.text = item.stateName
        // The check state is set from the item on every bind, so a recycled row does not keep the
        // previous item's check.
        viewHolder.binding.checkBox.isChecked = item.isSelected

        viewHolder.binding.checkBox.setDefaultThrottledClickListener {
            toggleChecked(viewHolder.binding, item)
        }

        viewHolder.binding.root.setDefaultThrottledClickListener {
            toggleChecked(viewHolder.binding, item)
        }
    }

    private fun toggleChecked(binding: ItemEditTransactionBinding, item: PackageTransactionsEditItem) {
        // Example: an item with isSelected false is tapped, the flag becomes true, the box is
        // checked, and clickListener receives (keyId, true).
        item.isSelected = !item.isSelected
        binding.checkBox.isChecked = item.isSelected
        clickListener.invoke(item.keyId, item.isSelected)
    }
}
