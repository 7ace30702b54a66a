/*
 * Delegate for the "view more" row. It accepts only ListItem.ViewMoreItem and creates a
 * ZenviVelMoreViewHolder with the click callback and a freshly inflated layout. It rebinds the
 * full row on every update since payloads are not used. A null callback makes clicks do nothing.
 */
package ui

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate as TypedAdapterDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import app.items2.ListItem
import com.calnono.one.funds.ui.databinding.ItemZenviVelMoreBinding

class ViewMoreAdapterDelegate(
    private val onViewMoreClicked: ((ListItem.ViewMoreItem) -> Unit)?,
) : TypedAdapterDelegate<ListItem.ViewMoreItem, ListItem, ZenviVelMoreViewHolder>() {

    override fun isForViewType(item: ListItem, items: MutableList<ListItem>, position: Int): Boolean =
        item is ListItem.ViewMoreItem

    override fun onCreateViewHolder(parent: ViewGroup): ZenviVelMoreViewHolder {
        return ZenviVelMoreViewHolder(
            onViewMoreClicked = onViewMoreClicked,
            binding = ItemZenviVelMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        )
    }

    override fun onBindViewHolder(item: ListItem.ViewMoreItem, holder: ZenviVelMoreViewHolder, payloads: MutableList<Any>,) {
        holder.bind(item)
    }
}
