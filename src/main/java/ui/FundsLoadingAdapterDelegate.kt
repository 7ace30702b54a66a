/*
 * Adapter delegate for the loading placeholder row. It accepts only ListItem.LoadingItem entries,
 * inflates the loading layout for each new holder and hands every item to
 * FundsLoadingViewHolder.bind without using payloads.
 */
package ui

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate as TypedAdapterDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import app.items2.ListItem
import com.calnono.one.funds.ui.databinding.ViewFundsLoadingBinding

class FundsLoadingAdapterDelegate : TypedAdapterDelegate<ListItem.LoadingItem, ListItem, FundsLoadingViewHolder>() {

    override fun isForViewType(item: ListItem, items: MutableList<ListItem>, position: Int): Boolean = item is ListItem.LoadingItem

    override fun onCreateViewHolder(parent: ViewGroup): FundsLoadingViewHolder {
        val binding = ViewFundsLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FundsLoadingViewHolder(binding)
    }

    override fun onBindViewHolder(item: ListItem.LoadingItem, holder: FundsLoadingViewHolder, payloads: MutableList<Any>) {
        holder.bind(item)
    }
}
