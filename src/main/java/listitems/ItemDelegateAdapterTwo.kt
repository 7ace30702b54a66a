/*
 * Binds footer items; subclasses supply isForViewType and onCreateViewHolder.
 */
package listitems

import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import filteritems.FooterItem
import filteritems.ListItem

abstract class ItemDelegateAdapterTwo<T : ListItem> : AdapterDelegate<List<T>>() {

    /**
     * Returns early when the holder isn't an ItemBinderTwo or the item at position isn't a
     * FooterItem.
     */
    override fun onBindViewHolder(
        items: List<T>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payload: MutableList<Any>
    ) {
        (holder as? ItemBinderTwo<FooterItem>)?.bind(items[position] as? FooterItem ?: return)
    }
}
