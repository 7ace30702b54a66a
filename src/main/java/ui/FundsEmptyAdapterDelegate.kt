/*
 * Adapter delegate for the empty-state row. It claims only ListItem.EmptyItem entries, inflates
 * the empty-funds layout without attaching it to the parent, and forwards each item to
 * FundsEmptyViewHolder.bind. Payloads are ignored, so every update rebinds the whole row.
 */
package ui

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate as TypedAdapterDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import app.items2.ListItem
import com.calnono.one.funds.ui.databinding.ViewFundsEmptyBinding

class FundsEmptyAdapterDelegate : TypedAdapterDelegate<ListItem.EmptyItem, ListItem, FundsEmptyViewHolder>() {

    override fun isForViewType(item: ListItem, items: MutableList<ListItem>, position: Int): Boolean = item is ListItem.EmptyItem

    override fun onCreateViewHolder(parent: ViewGroup): FundsEmptyViewHolder {
        val binding = ViewFundsEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FundsEmptyViewHolder(binding)
    }

    override fun onBindViewHolder(item: ListItem.EmptyItem, holder: FundsEmptyViewHolder, payloads: MutableList<Any>) {
        holder.bind(item)
    }
}
