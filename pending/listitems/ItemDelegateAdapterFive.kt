package listitems

import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegates.AdapterDelegate
import filteritems.ListItem
import filteritems.SeparatorItem

abstract class ItemDelegateAdapterFive<T : ListItem> : AdapterDelegate<List<T>>() {

    /**
     * Binding is skipped unless the holder is an ItemBinderFive and the item is a SeparatorItem.
     */
    override fun onBindViewHolder(
        items: List<T>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payload: List<Any>
    ) {
        (holder as? ItemBinderFive<SeparatorItem>)?.bind(
            items[position] as? SeparatorItem ?: return
        )
    }
}
