/*
 * Binds separator items; subclasses supply isForViewType and onCreateViewHolder.
 */
package listitems

import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import filteritems.ListItem
import filteritems.SeparatorItem

abstract class ItemDelegateAdapterFive<T : ListItem> : AdapterDelegate<List<T>>() {

    /**
     * Skips binding if the holder isn't an ItemBinderFive or the item isn't a SeparatorItem;
     * payloads are ignored.
     */
    override fun onBindViewHolder(
        items: List<T>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payload: MutableList<Any>
    ) {
        (holder as? ItemBinderFive<SeparatorItem>)?.bind(
            items[position] as? SeparatorItem ?: return
        )
    }
}
