/*
 * Binds empty items; subclasses supply isForViewType and onCreateViewHolder.
 */
package listitems

import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import filteritems.EmptyItem
import filteritems.ListItem

abstract class ItemDelegateAdapterSix<T : ListItem> : AdapterDelegate<List<T>>() {

    /**
     * Does nothing when the holder isn't an ItemBinderSix or the item isn't an EmptyItem; payloads
     * are unused.
     */
    override fun onBindViewHolder(
        items: List<T>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payload: MutableList<Any>
    ) {
        (holder as? ItemBinderSix<EmptyItem>)?.bind(items[position] as? EmptyItem ?: return)
    }
}
